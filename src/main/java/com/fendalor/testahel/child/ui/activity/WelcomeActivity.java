/*
 * Hosts the welcome flow in fragments: a NavigationManager bound to the support fragment manager
 * opens LoginFragment as the root, and back presses go through it.
 */
package com.fendalor.testahel.child.ui.activity;

import android.os.Bundle;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.fragment.LoginFragment;
import com.fendalor.testahel.child.ui.listener.NavigationListener;
import com.fendalor.testahel.child.ui.widget.BaseActivity;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.NavigationManager;

public class WelcomeActivity extends BaseActivity implements NavigationListener {

    private NavigationManager navigationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        navigationManager = new NavigationManager();
        navigationManager.init(getSupportFragmentManager());
        navigationManager.setNavigationListener(this);
        // The activity is set as the listener before the first fragment opens, so navigation from
        // the root already reports here.
        navigationManager.openAsRoot(LoginFragment.newInstance());
    }


    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void onBackPressed() {
        // With a single back stack entry, back finishes the activity instead of asking the manager
        // to navigate back from the root fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1)
            finish();
        else
            navigationManager.navigateBack(this);
    }

    @Override
    public boolean initStickerDialog() {
        return false;
    }

    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {

    }
}
