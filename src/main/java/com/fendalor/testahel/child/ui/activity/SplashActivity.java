/*
 * Decides where the app starts after checking Firebase Remote Config for a newer version. onCreate
 * keeps any notification type from the intent, then starts the fetch; both success and failure
 * lead to applyRetrieved. That method either shows UpgradeAppDialog or waits 1.5 seconds and opens
 * the next screen. Signed-in users go to SyncActivity with the notification type; others go to
 * TutorialActivity until the tutorial flag is stored, then to WelcomeActivity.
 */
package com.fendalor.testahel.child.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.dialog.UpgradeAppDialog;
import com.fendalor.testahel.child.ui.listener.OnUpgradeSelectListener;
import com.fendalor.testahel.child.ui.widget.BaseActivity;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.SharedPrefHelper;
import com.fendalor.testahel.child.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * We created a splash screen to be shown when the app is first launched
 */

public class SplashActivity extends BaseActivity {

    private FirebaseRemoteConfig firebaseRemoteConfig;
    private String notificationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The notification type is read only when extras exist and contain the key; otherwise it
        // stays null and is still forwarded to SyncActivity.
        if (getIntent().getExtras() != null)
            if (getIntent().getExtras().containsKey(EXTRA_NOTIFICATION_TYPE))
                notificationType = getIntent().getStringExtra(EXTRA_NOTIFICATION_TYPE);
        initializeFirebaseRemoteConfig();
    }

    private void initializeFirebaseRemoteConfig() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        Map<String, Object> defaultConfigMap = new HashMap<>();
        // These defaults apply when no fetched values are active: the version key maps to
        // Utils.getAppVersion and the mandatory flag to false.
        defaultConfigMap.put(getString(R.string.android_version_key), Utils.getAppVersion());
        defaultConfigMap.put(getString(R.string.is_mandatory_key), false);
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        firebaseRemoteConfig.setDefaultsAsync(defaultConfigMap);
        // fetch takes a minimum interval in seconds, so fetched values are reused for up to an
        // hour; only a successful fetch calls activate, and a failure falls back to the values
        // already active or to the defaults.
        firebaseRemoteConfig.fetch(3600).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                firebaseRemoteConfig.activate();
                applyRetrieved();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                applyRetrieved();
            }
        });
    }

    private void applyRetrieved() {
        // Both values are read as strings, so the boolean default false is seen as "false".
        String androidVersion = firebaseRemoteConfig.getString(getString(R.string.android_version_key));
        String isMandatory = firebaseRemoteConfig.getString(getString(R.string.is_mandatory_key));
        // A newer version leads to the dialog, mandatory or not as Utils.isUpgradeMandatory
        // decides; otherwise the app opens normally.
        if (Utils.hasNewUpgrade(androidVersion))
            if (Utils.isUpgradeMandatory(androidVersion, isMandatory))
                openUpgradeAppDialog(true);
            else
                openUpgradeAppDialog(false);
        else acceptVersion();
    }

    public void openUpgradeAppDialog(boolean isMandatory) {
        // Upgrade opens the store listing and finishes; exit only finishes; continuing without the
        // upgrade takes the normal startup path.
        UpgradeAppDialog dialog = UpgradeAppDialog.newInstance(isMandatory, new OnUpgradeSelectListener() {
            @Override
            public void onUpgrade() {
                Utils.openAppInPlayStore(SplashActivity.this);
                finish();
            }

            @Override
            public void exit() {
                finish();
            }

            @Override
            public void continueWithoutUpgrade() {
                acceptVersion();
            }
        });

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialog, "UpgradeAppDialog");
        // The fetch callback can run after the activity's state is saved, so
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit would throw
        // then.
        ft.commitAllowingStateLoss();
    }

    private void acceptVersion() {
        final Handler handler = new Handler();
        // The 1500 ms delay keeps the splash visible before the next screen opens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openApp();
            }
        }, 1500);
    }

    private void openApp() {
        Intent intent = null;
        if (SharedPrefHelper.getSharedBoolean(this, SharedPrefHelper.IS_SIGNED_IN_KEY)) {
            intent = new Intent(this, SyncActivity.class);
            intent.putExtra(EXTRA_NOTIFICATION_TYPE, notificationType);
        } else if (!SharedPrefHelper.getSharedPersistBoolean(this, SharedPrefHelper.IS_TUTORIAL_DISPLAYED_KEY))
            intent = new Intent(this, TutorialActivity.class);
        else intent = new Intent(this, WelcomeActivity.class);

        // NEW_TASK combined with CLEAR_TASK removes this splash and anything below it from the
        // task, so back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Back is ignored, so the splash cannot be left while the config check or the delay is
     * pending.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {

    }

    @Override
    public boolean initStickerDialog() {
        return false;
    }
}
