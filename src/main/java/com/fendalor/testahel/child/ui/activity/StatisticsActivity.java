/*
 * Shows the statistics layout with no further setup; requests to add fragments are ignored, and
 * initStickerDialog answers false for this screen.
 */
package com.fendalor.testahel.child.ui.activity;

import android.os.Bundle;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.widget.BaseActivity;
import com.fendalor.testahel.child.ui.widget.BaseFragment;

public class StatisticsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All content comes from the activity_statistics layout.
        setContentView(R.layout.activity_statistics);
    }

    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {

    }

    @Override
    public boolean initStickerDialog() {
        return false;
    }
}
