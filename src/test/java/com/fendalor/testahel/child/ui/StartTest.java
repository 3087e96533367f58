/*
 * Checks where a launch from the launcher leads: a fresh install reaches the welcome screen with
 * its login controls, and a signed-in child reaches the sync without passing through welcome.
 */
package com.fendalor.testahel.child.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fendalor.testahel.child.AppHost;
import com.fendalor.testahel.child.TestahelApplication;
import com.fendalor.testahel.child.ui.activity.SyncActivity;
import com.fendalor.testahel.child.ui.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start from the launcher: a fresh install reaches the login screen, a signed-in child the sync.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * A new host for each test, since JUnit builds a new instance each time.
     */
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void aFreshInstallOpensTheLoginScreen() {
        // Launching without signedIn behaves as a fresh install.
        host.launch();
        assertTrue(host.waitForScreen(WelcomeActivity.class, 5000));
        assertNotNull(host.view("ed_email"));
        assertNotNull(host.view("ed_password"));
        assertNotNull(host.view("btn_login"));
        assertNotNull(host.view("btn_barcode"));
        // The application's static context is set by the time a screen shows.
        assertNotNull(TestahelApplication.context);
    }

    @Test
    public void aSignedInChildGoesToTheSync() {
        host.signedIn().launch();
        // The test waits only until the sync screen has been opened; what follows it is not
        // asserted.
        assertTrue(host.waitFor(() -> host.opened.contains(SyncActivity.class), 5000));
        assertFalse(host.opened.contains(WelcomeActivity.class));
    }
}
