/*
 * Settings screen with entries for language, contact, about and logout, plus a close button, all
 * routed through one onClick. Language choices are parsed in onCreate from a comma-separated
 * string array and handed to the host activity's dialog. Logout goes from a confirmation dialog to
 * mViewModel.logOut. The result arrives through the observed logOutResponse LiveData, and on
 * success handleResponse signs out of Firebase, clears shared preferences and starts the welcome
 * screen in a fresh task. The view model is created in onActivityCreated, after the view exists.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.auth.FirebaseAuth;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.ApiResponse;
import com.fendalor.testahel.child.data.model.Language;
import com.fendalor.testahel.child.data.remote.ApiCallService;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.ui.activity.WelcomeActivity;
import com.fendalor.testahel.child.ui.viewModel.SettingViewModel;
import com.fendalor.testahel.child.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.child.ui.widget.BaseActivity;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.LocaleHelper;
import com.fendalor.testahel.child.utils.ResourceProvider;
import com.fendalor.testahel.child.utils.SharedPrefHelper;
import com.fendalor.testahel.child.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment implements View.OnClickListener {

    private SettingViewModel mViewModel;

    private View cvLanguage, cvContactUs, cvAbout, cvLogout;
    private TextView languageName;
    /**
     * Holds Language items and is passed as is to the host activity's language dialog.
     */
    private List<Object> languages;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        languages = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(R.array.languages);
        for (String s : stringArray) {
            // Each entry must contain a comma. For "a,b" the parts are a and b. An entry with no
            // comma throws ArrayIndexOutOfBoundsException at strings[1], and any parts after the
            // second are ignored.
            String[] strings = s.split(",");//split the string.
            languages.add(new Language(strings[0], strings[1]));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_fragment, container, false);
        initializeView(view);

        // The label comes from the stored locale, not from the languages list, so any language
        // other than Arabic shows English.
        if (LocaleHelper.getLanguage(requireContext()).equals(LocaleHelper.ARABIC_LANGUAGE)) {
            languageName.setText("لغة عربية");
        } else
            languageName.setText("English");

        return view;
    }

    private void initializeView(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);

        LinearLayout layoutContainer = toolbar.findViewById(R.id.close_container);
        layoutContainer.setOnClickListener(this);
        layoutContainer.setVisibility(View.VISIBLE);
        TextView screenTitle = view.findViewById(R.id.tv_title);
        screenTitle.setText(getString(R.string.settings));

        cvLanguage = view.findViewById(R.id.cv_language);
        cvContactUs = view.findViewById(R.id.cv_contact_us);
        cvAbout = view.findViewById(R.id.cv_about);
        cvLogout = view.findViewById(R.id.cv_logout);
        languageName = view.findViewById(R.id.language_name);

        cvLanguage.setOnClickListener(this);
        cvContactUs.setOnClickListener(this);
        cvAbout.setOnClickListener(this);
        cvLogout.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A new repository is built on each call. The factory is only used when the view model is
        // first created, so a retained view model keeps the repository it was created with.
        Repository repository = new Repository(new ResourceProvider(getContext()),
                ApiCallService.getInstance(getActivity()).getAPI());

        mViewModel = ViewModelProviders.of(this,
                new ViewModelFactory(repository)).get(SettingViewModel.class);

        // Observing with the view lifecycle owner ties the observer to this view, so a recreated
        // view does not stack observers. Null responses are ignored.
        mViewModel.logOutResponse().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (apiResponse != null)
                    handleResponse(apiResponse);
            }
        });
    }

    /**
     * LOADING shows progress and every other listed status hides it. A status not listed here
     * changes nothing.
     */
    private void handleResponse(ApiResponse response) {
        switch (response.getStatus()) {
            case LOADING:
                showProgress();
                break;

            case SUCCESS:
                hideProgress();
                // The order is Firebase sign out first, then the preferences are cleared and the
                // welcome screen is started.
                FirebaseAuth.getInstance().signOut();
                openWelcomeActivity();
                break;

            case ERROR:
                hideProgress();
                // An error with a null message hides the progress but shows nothing.
                if (response.getError() != null)
                    ((BaseActivity) getActivity()).showFailedMessage(response.getError());
                break;

            case NO_INTERNET:
                hideProgress();
                ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.no_internet_connection));
                break;

            case SERVER_ERROR:
                hideProgress();
                ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.server_error));
                break;
        }
    }

    private void openWelcomeActivity() {
        // Preferences are cleared before the welcome screen starts, so it starts with no stored
        // state.
        SharedPrefHelper.clearSharedPref(getActivity());
        Intent intent = new Intent(getActivity(), WelcomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so back cannot
        // return to the logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_language:
                ((BaseActivity) getActivity()).openLanguagesDialog(getActivity(), languages);
                break;

            case R.id.cv_about:
                ((BaseActivity) getActivity()).addFragment(AboutFragment.newInstance(getString(R.string.about_the_app)), this);
                break;

            case R.id.cv_contact_us:
                ((BaseActivity) getActivity()).addFragment(ContactUsFragment.newInstance(getString(R.string.contact_us)), this);
                break;

            case R.id.cv_logout:
                showLogoutAlert();
                break;
            case R.id.close_container:
                // Close behaves exactly like a back press on the host.
                getActivity().onBackPressed();
                break;
        }
    }

    private void showLogoutAlert() {
        Utils.showAlertDialog(getActivity(), getString(R.string.logout), getString(R.string.logout_note),
                getString(R.string.no), getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only starts the request; progress and the result come back through the
                        // observer set in onActivityCreated.
                        mViewModel.logOut();
                    }
                });
    }
}
