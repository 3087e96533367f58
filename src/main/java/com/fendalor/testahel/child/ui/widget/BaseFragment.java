/*
 * Base for the app's fragments. In onCreate it reads an optional toolbar title from the arguments
 * under EXTRA_TOOLBAR_TITLE, and it offers the same lazily built, non-cancelable progress dialog
 * as BaseActivity, kept separately for each fragment instance.
 */
package com.fendalor.testahel.child.ui.widget;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.fendalor.testahel.child.R;

public class BaseFragment extends Fragment {


    private ProgressDialog mProgressDialog;
    public static final String EXTRA_PAGE_IMAGE = "page_image";
    public static final String EXTRA_TOOLBAR_TITLE = "tool_bar_title";
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the title stays null unless setTitle is called.
        if (getArguments() != null) {
            title=getArguments().getString(EXTRA_TOOLBAR_TITLE);
        }

    }

    public void showProgress() {

        if (mProgressDialog == null) {
            // The dialog is built on getActivity(), which is null while the fragment is not
            // attached, so the first showProgress call has to come while it is attached.
            mProgressDialog = new ProgressDialog(getActivity(), R.style.MyTheme);
            try {
                mProgressDialog.show();
            } catch (WindowManager.BadTokenException e) {
            }
            mProgressDialog.setCancelable(false);
            mProgressDialog.setContentView(R.layout.progress_dialog_layout);
            mProgressDialog.setProgressStyle(
                    ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.show();

    }

    public void hideProgress() {

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public String getTitle() {
        return title;
    }


    public void setTitle(String title) {
        this.title = title;
    }
}
