package com.fendalor.testahel.child.ui;

import com.fendalor.testahel.child.AppHost;
import com.fendalor.testahel.child.ui.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZzExploreI89 {
    @Test
    public void explore() {
        AppHost host = new AppHost();
        host.signedIn().launch();
        System.out.println("main? " + host.waitForScreen(MainActivity.class, 15000) + " " + host.opened);
        host.run(3000);
        TabLayout tabs = host.view("tab_layout");
        tabs.getTabAt(2).select();
        host.run(4000);
        System.out.println("== rewards tab\n" + host.screenText());
        host.stop();
    }
}
