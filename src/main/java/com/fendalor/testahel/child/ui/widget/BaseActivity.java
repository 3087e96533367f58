/*
 * Base for the app's activities. It wraps the context with the saved language, falling back to
 * LocaleHelper.ARABIC_LANGUAGE, and then with ViewPump. It supplies shared helpers for the
 * progress dialog, toasts, the keyboard and the language picker, and it forwards activity results
 * to the fragment in fragment_container. When a subclass's initStickerDialog returns true,
 * onCreate builds a BaseViewModel and observes its unread stickers, onStart attaches a Firebase
 * listener to this child's node under "children", and onStop removes that listener. The listener
 * calls the sticker API only when the node's sticker counter has grown, and a successful response
 * shows its first sticker in an alert dialog.
 */
package com.fendalor.testahel.child.ui.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mindorks.nybus.NYBus;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.Language;
import com.fendalor.testahel.child.data.model.SyncModel;
import com.fendalor.testahel.child.data.model.UnreadSticker;
import com.fendalor.testahel.child.data.model.UnreadStickersResponse;
import com.fendalor.testahel.child.data.model.utils.Status;
import com.fendalor.testahel.child.data.remote.ApiCallService;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.ui.dialog.SelectFromListDialog;
import com.fendalor.testahel.child.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.child.ui.listener.OnSelectFromListListener;
import com.fendalor.testahel.child.ui.viewModel.BaseViewModel;
import com.fendalor.testahel.child.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.child.utils.LocalContextWrapper;
import com.fendalor.testahel.child.utils.LocaleHelper;
import com.fendalor.testahel.child.utils.ResourceProvider;
import com.fendalor.testahel.child.utils.SharedPrefHelper;
import com.fendalor.testahel.child.utils.Utils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    public static final String DATE_FORMAT = "dd/MM/yyyy";
    /**
     * hh is the 12-hour clock and a is the AM/PM marker; DATE_FULL_FORMAT_2 uses slashes instead
     * and puts no space before the marker.
     */
    public static final String DATE_FULL_FORMAT = "dd-MM-yyyy hh:mm a";
    public static final String DATE_FULL_FORMAT_2 = "dd/MM/yyyy hh:mma";
    public static final String EXTRA_REWARD_ID = "reward_id";
    public static final String EXTRA_BEHAVIOR_TYPE = "behavior_type";
    public static final String EXTRA_STATISTIC_TYPE = "statistic_type";
    public static final String EXTRA_NOTIFICATION_TYPE = "notification_type";
    public static final String EXTRA_NAVIGATION = "navigation";
    public static final int EXTRA_SELECT_NOTIFICATION = 1;

    // navigation constants
    public static final int NAVIGATION_EDIT_PROFILE = 1;
    public static final int NAVIGATION_CHANGE_PASSWORD = 2;
    public static final int NAVIGATION_ADD_BEHAVIOR = 3;
    public static final int NAVIGATION_ADD_REWARD = 4;
    public static final int NAVIGATION_ADD_CHILD = 5;
    public static final int NAVIGATION_ADD_CHILD_REWARD = 6;
    public static final int NAVIGATION_CHILD_EVALUATION = 7;
    public static final int NAVIGATION_CHILD_STATISTICS = 8;
    private static final String TAG = "BaseActivity";

    private ProgressDialog mProgressDialog;
    private DatabaseReference childRef;
    /**
     * Highest sticker counter seen by this activity instance. It starts at 0, so the first
     * snapshot with a positive counter triggers a fetch, and it keeps its value across onStop and
     * onStart.
     */
    private long lastUpdatedStickers = 0;
    private ValueEventListener childSyncListener;
    /**
     * Set only when initStickerDialog is true; the Firebase listener calls it without a null
     * check.
     */
    private BaseViewModel viewModel;


    @Override
    protected void attachBaseContext(Context newBase) {
        // The saved language is read and applied before super.attachBaseContext, so resources
        // resolve in that locale from the start; the locale wrapper goes inside the ViewPump
        // wrapper.
        String lang = SharedPrefHelper.getSharedPersistString(newBase, SharedPrefHelper.SELECTED_LANGUAGE_KEY, LocaleHelper.ARABIC_LANGUAGE);
        Context context = LocalContextWrapper.wrap(newBase, lang);
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing would leak the window of this activity.
        hideProgress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// initStickerDialog() is called again in onStart and onStop. It must return the same value for the
// whole life of the activity, because viewModel, childRef and childSyncListener are only set when it is
// true.
if(initStickerDialog()) {
    // ViewModelProviders scopes the model to this activity, so on a configuration change the
    // existing model is reused and the factory is not asked again.
    Repository repository = new Repository(new ResourceProvider(this), ApiCallService.getInstance(this).getAPI());
    ViewModelFactory viewModelFactory = new ViewModelFactory(repository);
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(BaseViewModel.class);
    viewModel.getStickersLiveData().observe(this, new Observer<UnreadStickersResponse>() {
        @Override
        public void onChanged(UnreadStickersResponse unreadStickersResponse) {
            // LiveData may hold null, which is skipped here.
            if (unreadStickersResponse != null) {
                handleResponse(unreadStickersResponse);
            }
        }
    });
}
    }


    public abstract void addFragment(BaseFragment fragment, BaseFragment fromFragment);

    public abstract boolean initStickerDialog();

    /**
     * The child id comes from SharedPrefHelper.ID_KEY. Each call builds a new listener and
     * overwrites childSyncListener, so onStop removes the one registered by the latest onStart.
     */
    private void initChildrenFirebase() {
        childRef = FirebaseDatabase.getInstance().getReference("children").child(SharedPrefHelper.getSharedString(this, SharedPrefHelper.ID_KEY));


        childSyncListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Reload stickers only when the remote sticker counter has advanced
                SyncModel syncModel = dataSnapshot.getValue(SyncModel.class);
                if (syncModel != null) {
                    // Example: with 0 stored and a remote counter of 3, the stickers are fetched
                    // and 3 is stored; a later snapshot still at 3 fetches nothing.
                    if (syncModel.getStickers() > lastUpdatedStickers) {
                        lastUpdatedStickers = syncModel.getStickers();
                        viewModel.callStickersApi();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        // addValueEventListener delivers the current value right after it is registered and then
        // once on every change.
        childRef.addValueEventListener(childSyncListener);
    }


    @Override
    protected void onStart() {
        super.onStart();
        if(initStickerDialog())
            initChildrenFirebase();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending toasts are cancelled so they don't stay on screen after the activity is left.
        Utils.cancelAllToasts();

        if(initStickerDialog())
        childRef.removeEventListener(childSyncListener);
    }

    private void handleResponse(UnreadStickersResponse unreadStickersResponse) {
        if (unreadStickersResponse.getStatus() == Status.SUCCESS) {
            // Only the first unread sticker of a response is shown; the rest are not displayed.
            if (unreadStickersResponse.getStickers().size()>0) {
                UnreadSticker sticker=unreadStickersResponse.getStickers().get(0);
                Utils.showStickerAlertDialog(this,sticker.getSticker());
            }
        }

    }

    public void showSuccessMessage(String message){
        Utils.showSuccessToast(this,message);
    }


    public void showFailedMessage(String errorMessage) {
        Utils.showFailedToast(this,errorMessage);
    }

    /**
     * The dialog is built once and reused. The first show sits in a try block because it throws
     * BadTokenException when the window token is no longer valid. The custom layout is set after
     * that first show so that it replaces the dialog's own layout; on later calls only the final
     * show runs.
     */
    public void showProgress() {

        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this, R.style.MyTheme);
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

        // dismiss keeps the instance, so the next showProgress reuses the same dialog.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * An empty list shows nothing. The items must be Language objects because of the cast. Picking
     * one saves the locale, clears IS_DEVICE_UPDATED_KEY, posts the language event on NYBus and
     * finishes this activity.
     */
    public void openLanguagesDialog(final Context context,List<Object> languages) {
        if (languages.size() > 0) {
            SelectFromListDialog.newInstance(languages, new OnSelectFromListListener() {
                @Override
                public void onSelect(Object item, int pos) {
                    Language language = (Language) item;
                    LocaleHelper.setLocale(context, language.getCode());
                    SharedPrefHelper.setSharedBoolean(context, SharedPrefHelper.IS_DEVICE_UPDATED_KEY, false);
                    NYBus.get().post(new TestahelChangeEvent(), TestahelChangeEvent.UPDATE_LANGUAGE_EVENT);
                    BaseActivity.this.finish();

                }
            }).show(getSupportFragmentManager(), "language_dialog");
        }
    }




    public static void hideKeyboard(Activity activity) {
        // hideSoftInputFromWindow is given the decor view's token with flags 0; the checks skip
        // any activity that has no window or decor view.
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cast requires the fragment in fragment_container to be a BaseFragment. A null
        // fragment is skipped, and when one is present the result it receives comes from a
        // startActivityForResult call made on the activity.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
