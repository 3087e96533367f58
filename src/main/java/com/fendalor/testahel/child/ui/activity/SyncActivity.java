/*
 * Runs a full data sync behind a progress bar and then opens the main screen. onCreate wires a
 * SyncViewModel to two LiveData streams, signs in to Firebase when no user is signed in, and calls
 * fullSync. Each FINISH_STEP sync response advances the bar by one step through an animation, and
 * a SUCCESS profile response writes the user into shared preferences. When an animation ends with
 * the bar full, the activity opens MainActivity with any notification type it was started with, or
 * just finishes when it is not resumed. A logout event from the application publisher clears the
 * stored session and returns to SplashActivity.
 */
package com.fendalor.testahel.child.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.auth.FirebaseAuth;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.TestahelApplication;
import com.fendalor.testahel.child.data.model.ApiResponse;
import com.fendalor.testahel.child.data.model.User;
import com.fendalor.testahel.child.data.model.UserDataResponse;
import com.fendalor.testahel.child.data.remote.ApiCallService;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.ui.viewModel.SyncViewModel;
import com.fendalor.testahel.child.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.child.ui.widget.BaseActivity;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.FirebaseAuthHelper;
import com.fendalor.testahel.child.utils.ResourceProvider;
import com.fendalor.testahel.child.utils.SharedPrefHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class SyncActivity extends BaseActivity {

    private ProgressBar pbSyncProgress;
    /**
     * Count of completed sync steps; each FINISH_STEP response raises it by one, and the bar then
     * animates toward syncIndex * 100.
     */
    private int syncIndex = 0;
    /**
     * Number of steps the bar is sized for: with 7 the max is 700, so the seventh FINISH_STEP
     * fills the bar and ends the sync.
     */
    private int endPointsNumber = 6 + 1;
    /**
     * Notification type from the launching intent, passed unchanged to MainActivity; it stays null
     * when the extra is absent.
     */
    private String notificationType;
    private SyncViewModel mViewModel;
    /**
     * Holds the Rx subscriptions so onDestroy can dispose them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private PublishSubject<Boolean> firebaseSignInPublisher = PublishSubject.create();
    /**
     * Set the first time an animation ends with the bar full, so other overlapping animations that
     * also end at the max cannot open MainActivity a second time.
     */
    private boolean isSyncFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync);
        // Subscribed first, so logout events emitted from here on, while the sync runs, lead to
        // openLoginScreen.
        observeOnChildDeletedAction();

        // Get Notification Type Message
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(EXTRA_NOTIFICATION_TYPE)) {
            notificationType = getIntent().getStringExtra(EXTRA_NOTIFICATION_TYPE);
        }

        // Progress Bar
        pbSyncProgress = findViewById(R.id.pb_sync_progress);
        // Each step is worth 100 units rather than 1, which gives the animator intermediate values
        // between steps.
        pbSyncProgress.setMax(endPointsNumber * 100);

        // ViewModel
        Repository repository = new Repository(new ResourceProvider(this),
                ApiCallService.getInstance(this).getAPI());
        ViewModelFactory viewModelFactory = new ViewModelFactory(repository);
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(SyncViewModel.class);
        mViewModel.setContext(this);

        // Observers
        mViewModel.syncResponse().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse response) {
                // Null responses are skipped, so handleSyncResponse only receives non-null values.
                if (response != null) handleSyncResponse(response);
            }
        });

        mViewModel.profileResponse().observe(this, new Observer<UserDataResponse>() {
            @Override
            public void onChanged(@Nullable UserDataResponse response) {
                if (response != null) handleProfileResponse(response);
            }
        });

        // perform firebase sign in
        if (FirebaseAuth.getInstance().getCurrentUser() == null )
            FirebaseAuthHelper.signInToFirebase(this, firebaseSignInPublisher);

        // Call API
        mViewModel.fullSync();
    }

    private void observeOnFirebaseAuth() {
        compositeDisposable.add(firebaseSignInPublisher
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                }));
    }

    private void observeOnChildDeletedAction(){
        compositeDisposable.add(((TestahelApplication)getApplicationContext()).getLogoutAppPublisher()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shouldLogout -> {
                    // Only a true value logs out and false is ignored; errors are printed by the
                    // second callback instead of going to RxJava's default error handler.
                    if (shouldLogout)
                        openLoginScreen();
                }, Throwable::printStackTrace));
    }

    /**
     * Shows the child-deleted toast, clears the token and the signed-in flag, then finishAffinity
     * closes this activity and those below it in the task before SplashActivity starts.
     */
    private void openLoginScreen(){
        Toast.makeText(this, getResources().getString(R.string.child_deleted), Toast.LENGTH_SHORT).show();
        SharedPrefHelper.setSharedString(TestahelApplication.context, SharedPrefHelper.TOKEN_KEY, null);
        SharedPrefHelper.setSharedBoolean(this, SharedPrefHelper.IS_SIGNED_IN_KEY, false);
        finishAffinity();
        startActivity(new Intent(this, SplashActivity.class));
    }

    /**
     * Only FINISH_STEP moves the bar; every other status leaves it unchanged. For example, the
     * third FINISH_STEP logs 2, sets syncIndex to 3 and animates toward 300.
     */
    private void handleSyncResponse(@Nullable ApiResponse response) {
        switch (response.getStatus()) {
            case FINISH_STEP:
                Log.d("SyncIndex", "handleSyncResponse: " + syncIndex);
                syncIndex++;
                setProgressAnimate(syncIndex);
                break;
            default:
                break;
        }
    }

    /**
     * Only a SUCCESS response is stored; any other status changes nothing.
     */
    private void handleProfileResponse(@Nullable UserDataResponse response) {
        switch (response.getStatus()) {
            case SUCCESS:
                updateProfile(response.getUser());
                break;
            default:
                break;
        }
    }

    /**
     * Copies the profile into shared preferences field by field, including the token that
     * openLoginScreen later clears.
     */
    private void updateProfile(User userModel) {
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.ID_KEY, userModel.getId());
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.NAME_KEY, userModel.getName());
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.LOGIN_ID_KEY, userModel.getLoginId());
        // The password is not kept on the device: null removes one stored before.
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.PASSWORD_KEY, null);
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.GENDER_KEY, userModel.getSex());
        SharedPrefHelper.setSharedInteger(this, SharedPrefHelper.BIRTH_DATE_KEY, userModel.getBirthDate());
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.IMAGE_URL_KEY, userModel.getImageUrl());
        SharedPrefHelper.setSharedInteger(this, SharedPrefHelper.IS_ACTIVE_KEY, userModel.getIsActive());
        SharedPrefHelper.setSharedLong(this, SharedPrefHelper.CREATED_AT_KEY, userModel.getCreatedAt());
        SharedPrefHelper.setSharedLong(this, SharedPrefHelper.UPDATED_AT_KEY, userModel.getUpdatedAt());
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.TOKEN_KEY, userModel.getToken());
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(EXTRA_NOTIFICATION_TYPE, notificationType);
        // Clearing the task means back from MainActivity cannot return to this sync screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void setProgressAnimate(int progressTo) {
        // Animates from the bar's current progress, which may still be mid-animation, to the step
        // target over one second, slowing toward the end; for step 2 of 7 the target is 200 of
        // 700.
        ObjectAnimator animation = ObjectAnimator.ofInt(pbSyncProgress, "progress", pbSyncProgress.getProgress(), progressTo * 100);
        animation.setDuration(1000L);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The full-bar check runs at the end of every animation, but only the first end
                // that sees the max acts, because isSyncFinished then blocks the rest.
                if (pbSyncProgress.getProgress() == pbSyncProgress.getMax() && !isSyncFinished) {
                    isSyncFinished = true;
                    // When the screen is not resumed at that moment, the activity finishes without
                    // opening MainActivity.
                    if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)
                        openMainActivity();
                    else
                        finish();
                }
            }
        });
        animation.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the logout subscription stops it from calling openLoginScreen after the
        // activity is destroyed.
        compositeDisposable.dispose();
    }

    @Override
    public boolean initStickerDialog() {
        return false;
    }

    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {

    }
}
