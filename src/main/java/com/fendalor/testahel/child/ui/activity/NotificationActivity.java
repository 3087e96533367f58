/*
 * Hosts the notification list fragment and hands the chosen notification's type back to the
 * activity that started it for a result. onCreate sets up the navigation manager before opening
 * the list as its root, then turns off the stored flag for the notification dot.
 */
package com.fendalor.testahel.child.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.Notification;
import com.fendalor.testahel.child.ui.fragment.NotificationFragment;
import com.fendalor.testahel.child.ui.listener.NavigationListener;
import com.fendalor.testahel.child.ui.widget.BaseActivity;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.NavigationManager;
import com.fendalor.testahel.child.utils.SharedPrefHelper;

public class NotificationActivity extends BaseActivity implements NavigationListener {

    private NavigationManager navigationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        initializeView();
        // init must have run with the fragment manager before openAsRoot can place the fragment.
        navigationManager.openAsRoot(NotificationFragment.newInstance());
        SharedPrefHelper.setSharedBoolean(this, SharedPrefHelper.SHOW_NOTIFICATION_DOT, false);
    }

    private void initializeView() {
        navigationManager = new NavigationManager();
        navigationManager.init(getSupportFragmentManager());
        navigationManager.setNavigationListener(this);
    }

    @Override
    public void addFragment(BaseFragment fragment, BaseFragment outgoingFragment) {

    }

    @Override
    public boolean initStickerDialog() {
        return true;
    }

    @Override
    public void onBackPressed(){

        // A single back-stack entry means only the root list is shown, so back closes the screen
        // instead of popping that last entry.
        if(getSupportFragmentManager().getBackStackEntryCount()==1){
            finish();
        }else{
            navigationManager.navigateBack(this);
        }

    }

    // Returns the chosen notification's type to the calling activity
    public void selectNotification(Notification notification) {
        Intent data = new Intent();
        data.putExtra(EXTRA_NOTIFICATION_TYPE, notification.getType());
        // RESULT_OK is what MainActivity's onActivityResult requires before it reads the type.
        this.setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackStackChanged() {

    }
}
