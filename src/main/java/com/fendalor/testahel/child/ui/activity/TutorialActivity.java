/*
 * Shows the tutorial view with a close control; closing records in persistent preferences that the
 * tutorial was displayed and replaces the task with WelcomeActivity.
 */
package com.fendalor.testahel.child.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.widget.BaseActivity;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.ui.widget.TutorialView;
import com.fendalor.testahel.child.utils.SharedPrefHelper;

public class TutorialActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        TutorialView tutorialView = findViewById(R.id.tutorial_view);
        tutorialView.initialize(this);

        LinearLayout mCloseContainer = findViewById(R.id.close_container);

        mCloseContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the close container is registered with this listener, so that is the only id that
        // arrives here.
        switch (view.getId()) {
            case R.id.close_container:
                openWelcomeActivity();
                break;
        }
    }

    private void openWelcomeActivity() {
        // The flag is written before navigating, so it is already stored when WelcomeActivity
        // starts.
        SharedPrefHelper.setSharedPersistBoolean(this, SharedPrefHelper.IS_TUTORIAL_DISPLAYED_KEY, true);
        Intent intent = new Intent(this, WelcomeActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the tutorial from the task, so back from the
        // welcome screen does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean initStickerDialog() {
        return false;
    }

    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {

    }
}
