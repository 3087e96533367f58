/*
 * Hosts the settings flow: a NavigationManager bound to this activity's fragment manager opens
 * SettingFragment as the root and then pushes the fragments passed to addFragment. The back button
 * and the close button both go back one level, and the activity finishes once a single back-stack
 * entry remains.
 */
package com.fendalor.testahel.child.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.fragment.SettingFragment;
import com.fendalor.testahel.child.ui.listener.NavigationListener;
import com.fendalor.testahel.child.ui.widget.BaseActivity;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.NavigationManager;

public class SettingActivity extends BaseActivity implements NavigationListener, View.OnClickListener {


    private NavigationManager navigationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The manager must be created here before openAsRoot is called on it.
        initializeView();
        navigationManager.openAsRoot(SettingFragment.newInstance());
    }

    private void initializeView() {
        navigationManager = new NavigationManager();
        navigationManager.init(getSupportFragmentManager());
        navigationManager.setNavigationListener(this);
    }

    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {
        // Ignores requests that arrive before initializeView has created the manager.
        if (navigationManager != null)
            navigationManager.open(fragment, currentFragment);
    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void onBackPressed() {
        // With one entry left, back finishes the activity instead of handing the last step to the
        // manager.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1)
            finish();
        else
            navigationManager.navigateBack(this);
    }

    @Override
    public void onClick(View v) {
        // Close goes through onBackPressed, so it steps back one level rather than closing the
        // whole screen.
        if (v.getId() == R.id.close_container)
            onBackPressed();
    }

    @Override
    public boolean initStickerDialog() {
        return true;
    }
}
