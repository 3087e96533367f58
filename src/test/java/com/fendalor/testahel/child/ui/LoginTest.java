/*
 * Drives the whole app through an AppHost that starts on the welcome screen: each test launches
 * it, waits for WelcomeActivity, and stops it afterwards. Login fields and buttons are reached by
 * their id names. Success is judged by the main screen appearing and by what SharedPrefHelper
 * holds compared with the host's server: the child id, the parent uid and a token the server
 * accepts. Failure cases read the fields' error texts, the latest toast and the signed-in flag.
 */
package com.fendalor.testahel.child.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.fendalor.testahel.child.AppHost;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.activity.CaptureActivityPortrait;
import com.fendalor.testahel.child.ui.activity.MainActivity;
import com.fendalor.testahel.child.ui.activity.SyncActivity;
import com.fendalor.testahel.child.ui.activity.WelcomeActivity;
import com.fendalor.testahel.child.utils.SharedPrefHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in with the code and password a parent gives, typed or scanned from the parent's QR code, and the
 * login screen's rules: empty fields, wrong password, no network.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own host.
     */
    private final AppHost host = new AppHost();

    @Before
    public void openTheLoginScreen() {
        host.launch();
        // Typing and taps in every test assume the welcome screen is current, so this wait must
        // pass first.
        assertTrue(host.waitForScreen(WelcomeActivity.class, 5000));
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void typingTheCodeAndPasswordLogsInAndSyncs() {
        host.type("ed_email", "1234").type("ed_password", "123456").tap("btn_login");
        assertTrue(host.waitForScreen(MainActivity.class, 20000));
        // The sync screen only has to have been opened at some point; by now the main screen is
        // current.
        assertTrue(host.opened.contains(SyncActivity.class));
        assertSignedIn();
    }

    @Test
    public void scanningTheParentsCodeLogsIn() {
        // The scanned text is the code and password joined by a comma, the same pair the typing
        // test uses; scan returns the intent that started the scanner.
        Intent scanner = host.scan("btn_barcode", "1234,123456");
        assertEquals(CaptureActivityPortrait.class.getName(), scanner.getComponent().getClassName());
        assertTrue(host.waitForScreen(MainActivity.class, 20000));
        assertSignedIn();
    }

    @Test
    public void emptyFieldsAWrongPasswordAndNoNetworkKeepTheChildOnTheLoginScreen() {
        // Both fields are empty; run(500) lets the screen settle before the two errors are read.
        host.tap("btn_login").run(500);
        assertEquals(host.current.getString(R.string.please_enter_verification_number), error("ed_email"));
        assertEquals(host.current.getString(R.string.please_enter_password), error("ed_password"));

        host.type("ed_email", "1234").type("ed_password", "654321").tap("btn_login");
        // A wrong password needs a server answer, so the test waits for the error rather than a
        // fixed pause; by then the code field's earlier error must have cleared.
        assertTrue(host.waitFor(() -> error("ed_password") != null, 10000));
        assertEquals("The password is incorrect.", error("ed_password"));
        assertNull(error("ed_email"));

        // With no active network in the shadow ConnectivityManager, and the password now correct,
        // only the missing connection can stop the login.
        shadowOf((ConnectivityManager) host.current.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        host.type("ed_password", "123456").tap("btn_login").run(500);
        assertEquals(host.current.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(host.current instanceof WelcomeActivity);
        // The signed-in flag stays false after all three failed attempts.
        assertFalse(SharedPrefHelper.getSharedBoolean(host.app, SharedPrefHelper.IS_SIGNED_IN_KEY));
    }

    private String error(String field) {
        // getError is null when the field shows no error; the null is passed on so callers can
        // assertNull.
        CharSequence error = host.<EditText>view(field).getError();
        return error == null ? null : error.toString();
    }

    private void assertSignedIn() {
        // Stored prefs must match the server's own values, and the stored token must be one the
        // server accepts.
        assertTrue(SharedPrefHelper.getSharedBoolean(host.app, SharedPrefHelper.IS_SIGNED_IN_KEY));
        assertEquals(host.server.childId(), SharedPrefHelper.getSharedString(host.app, SharedPrefHelper.ID_KEY));
        assertEquals(host.server.parentUid(), SharedPrefHelper.getSharedString(host.app, SharedPrefHelper.PARENT_UID));
        assertTrue(host.server.isTokenValid(SharedPrefHelper.getSharedString(host.app, SharedPrefHelper.TOKEN_KEY)));
    }
}
