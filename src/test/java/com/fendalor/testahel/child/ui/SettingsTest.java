/*
 * Walks the settings screen reached from the main screen's toolbar: the language picker, the about
 * page, the contact-us intents and log out. It also covers the splash screen's first-run tutorial
 * and app-version prompt. The tests above the rules marker check what each screen shows; those
 * below it check behavior with the server, the network or a refused token. Without setLocale the
 * app opens in Arabic, laid out right to left, and pickLanguage restarts MainActivity in the
 * chosen language. setOnline swaps the shadow network, and warningFollowsTheBus posts the
 * network-change event by hand and reads the warning after each post.
 */
package com.fendalor.testahel.child.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fendalor.testahel.child.AppHost;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.ChildReward;
import com.fendalor.testahel.child.ui.activity.MainActivity;
import com.fendalor.testahel.child.ui.activity.SettingActivity;
import com.fendalor.testahel.child.ui.activity.SplashActivity;
import com.fendalor.testahel.child.ui.activity.TutorialActivity;
import com.fendalor.testahel.child.ui.activity.WelcomeActivity;
import com.fendalor.testahel.child.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.child.utils.LocaleHelper;
import com.fendalor.testahel.child.utils.SharedPrefHelper;
import com.fendalor.testahel.child.utils.Utils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mindorks.nybus.NYBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import io.realm.Realm;

/**
 * Settings: language, about, contact us, log out; and the first-run tutorial and the app-update prompt of the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit builds a new instance of the class for each test, so every test has its own host.
     */
    private final AppHost host = new AppHost();
    /**
     * The network that was active before the first setOnline call, kept so that going back online
     * can restore it.
     */
    private NetworkInfo network;

    @After
    public void stop() {
        // Runs after every test, whether it passed or failed.
        host.stop();
    }

    /**
     * Sets no locale of its own, so callers that match English texts set one first. The method
     * waits for the main screen, lets it settle, then opens settings from the toolbar.
     */
    private void openSettings() {
        host.signedIn().launch();
        assertTrue(host.waitForScreen(MainActivity.class, 15000));
        host.run(1000);
        host.tap("setting_container");
        assertTrue(host.waitForScreen(SettingActivity.class, 5000));
        host.run(300);
    }

    /**
     * Taps the entry by its shown name, then waits for the MainActivity that the pick restarts.
     * The caller ends on the main screen, not on settings.
     */
    private void pickLanguage(String name) {
        host.tap("cv_language").run(300).tap(name);
        assertTrue(host.waitForScreen(MainActivity.class, 15000));
        host.run(1500);
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /**
     * True when the window's decor view is laid out right to left, as it is in Arabic.
     */
    private boolean rtl() {
        return host.current.getWindow().getDecorView().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    private void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Captures the real network only on the first call, before anything is cleared.
        if (network == null) network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(online ? network : null);
    }

    /** The connection warning follows what the bus says while the screen shows. */
    private void warningFollowsTheBus() {
        String warning = host.app.getString(R.string.no_internet_connection);
        setOnline(false);
        // The warning is checked only after the bus event is posted: going offline, then posting,
        // must show it.
        NYBus.get().post(new TestahelChangeEvent(), TestahelChangeEvent.NETWORK_CHANGE_EVENT);
        assertNotNull(host.withText(warning));
        // Back online, the next event must remove the warning.
        setOnline(true);
        NYBus.get().post(new TestahelChangeEvent(), TestahelChangeEvent.NETWORK_CHANGE_EVENT);
        assertNull(host.withText(warning));
    }

    @Test
    public void theSettingsShowTheLanguageAndTheirRows() {
        openSettings();
        // Arabic is the default, so the language row names the language in Arabic.
        assertEquals("لغة عربية", text("language_name"));
        for (int row : new int[]{R.string.contact_us, R.string.about_the_app, R.string.logout}) {
            assertNotNull(host.withText(host.app.getString(row)));
        }
    }

    @Test
    public void aPickedLanguageRestartsTheMainScreenInIt() {
        openSettings();
        assertTrue(rtl());
        // A turn of the device closes the open list, which a new one replaces.
        host.tap("cv_language").run(300).rotate();
        assertNull(host.view("lv_items"));
        // Picking English restarts the main screen, which must then read left to right.
        pickLanguage("English");
        assertEquals("en", LocaleHelper.getLanguage(host.app));
        assertFalse(rtl());
        // A main-screen text appears in English and its Arabic form is gone, so the restarted
        // screen reloaded its texts.
        assertTrue(host.screenText().contains("Said thank you"));
        assertFalse(host.screenText().contains("قال شكراً"));
    }

    @Test
    public void aboutShowsTheServersTextInTheLanguage() {
        LocaleHelper.setLocale(host.app, "en");
        openSettings();
        host.tap("cv_about");
        // Polls because the about text comes from the server; only its opening sentence is
        // matched.
        assertTrue(host.waitFor(() -> text("tv_content").startsWith("This app helps children build good habits."), 5000));
        warningFollowsTheBus();
    }

    @Test
    public void contactUsOffersMailAndTheWebsite() {
        openSettings();
        host.tap("cv_contact_us").run(300);
        host.tap("cv_email");
        // Email goes through a chooser that wraps a SENDTO intent with a mailto address taken from
        // the app's email string.
        Intent chooser = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(host.app.getString(R.string.testahel_email), mail.getData().getSchemeSpecificPart());
        // The website opens as a plain VIEW of the app's site string.
        host.tap("cv_website");
        Intent site = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(host.app.getString(R.string.testahel_site), site.getDataString());
        warningFollowsTheBus();
    }

    @Test
    public void logOutEndsTheSessionAndOpensTheWelcomeScreen() {
        openSettings();
        // Keeps the session token to check afterwards that the server no longer accepts it.
        String token = SharedPrefHelper.getSharedString(host.app, SharedPrefHelper.TOKEN_KEY);
        // Rewards are in Realm before logging out, so their removal below is a real change.
        assertFalse(Realm.getDefaultInstance().where(ChildReward.class).findAll().isEmpty());
        host.tap("cv_logout").run(200);
        // Log out first asks with the logout note, and only yes_button goes on.
        assertTrue(host.screenText().contains(host.app.getString(R.string.logout_note)));
        host.tap("yes_button");
        assertTrue(host.waitForScreen(WelcomeActivity.class, 10000));
        // Log out revokes the token on the server and empties the Realm rewards. It also drops
        // every topic, signs out of Firebase and clears the signed-in flag.
        assertFalse(host.server.isTokenValid(token));
        assertTrue(Realm.getDefaultInstance().where(ChildReward.class).findAll().isEmpty());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().isEmpty());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(SharedPrefHelper.getSharedBoolean(host.app, SharedPrefHelper.IS_SIGNED_IN_KEY));
    }

    @Test
    public void aFreshInstallShowsTheTutorialOnceBeforeTheWelcomeScreen() {
        // Marking the tutorial as unseen makes the next launch a first run.
        SharedPrefHelper.setSharedPersistBoolean(host.app, SharedPrefHelper.IS_TUTORIAL_DISPLAYED_KEY, false);
        host.launch();
        assertTrue(host.waitForScreen(TutorialActivity.class, 5000));
        // Three tutorial pages, with one indicator dot for each.
        assertEquals(3, ((ViewPager) host.view("tutorial_pager")).getAdapter().getCount());
        assertEquals(3, ((LinearLayout) host.view("indicator_container")).getChildCount());
        host.tap("close_container");
        assertTrue(host.waitForScreen(WelcomeActivity.class, 5000));

        // A second launch skips the tutorial, so it was opened only once across both launches.
        host.launch();
        assertTrue(host.waitForScreen(WelcomeActivity.class, 5000));
        assertEquals(1, Collections.frequency(host.opened, TutorialActivity.class));
    }

    @Test
    public void anOptionalUpgradeCanBeSkipped() {
        // For this published version the prompt must survive a rotation and offer Cancel, which
        // closes the prompt and lets the splash go on to the welcome screen.
        host.server.publishAppVersion("3.5", false);
        host.launch().run(300);
        host.rotate();
        assertEquals(host.app.getString(R.string.cancel), text("btn_cancel"));
        host.tap("btn_cancel");
        assertNull(host.view("btn_cancel"));
        assertTrue(host.waitForScreen(WelcomeActivity.class, 5000));
    }

    // ---- rules ----

    @Test
    public void theLanguageGoesThereAndBackWithTheDevicesLanguage() {
        // A stored token makes the device register at once, so its language can be read on the
        // server.
        SharedPrefHelper.setSharedPersistString(host.app, SharedPrefHelper.GOOGLE_TOKEN_KEY, "token-1");
        openSettings();
        String uuid = Utils.getUUID(host.app);
        // The device is registered in Arabic, the default.
        assertEquals("ar", host.server.devices().get(uuid).get("lang").getAsString());
        pickLanguage("English");
        // Picking English updates the device's lang on the server.
        assertTrue(host.waitFor(() -> host.server.devices().get(uuid).get("lang").getAsString().equals("en"), 5000));
        // From the restarted main screen, settings now name the language in English.
        host.tap("setting_container").run(300);
        assertEquals("English", text("language_name"));
        pickLanguage("العربية");
        assertTrue(rtl());
        assertTrue(host.screenText().contains("قال شكراً"));
        // Switching back to Arabic restores right to left, the Arabic texts and lang "ar" on the
        // server.
        assertTrue(host.waitFor(() -> host.server.devices().get(uuid).get("lang").getAsString().equals("ar"), 5000));
    }

    @Test
    public void aboutFallsBackToItsOwnTextOfflineOrOnAnError() {
        openSettings();
        // The app's own about text, used when the server's text cannot be had.
        String fallback = host.app.getString(R.string.about_content);
        // While offline, the fallback shows right after the tap.
        setOnline(false);
        host.tap("cv_about").run(300);
        assertEquals(fallback, text("tv_content"));
        host.current.onBackPressed();
        host.run(300);

        setOnline(true);
        // Online but with the server stopped, the failed request also ends at the fallback.
        host.server.stop();
        host.tap("cv_about");
        assertTrue(host.waitFor(() -> fallback.equals(text("tv_content")), 5000));
    }

    @Test
    public void aRefusedLogOutKeepsTheChildSignedIn() {
        openSettings();
        // A token that the fake server refuses; its error message comes back as a toast.
        SharedPrefHelper.setSharedString(host.app, SharedPrefHelper.TOKEN_KEY, "refused");
        host.tap("cv_logout").run(200);
        host.tap("yes_button").run(2000);
        assertEquals("Unauthenticated.", ShadowToast.getTextOfLatestToast());
        // The refusal leaves everything as it was: the screen stays on settings, the child stays
        // signed in, and the rewards and topics are kept.
        assertTrue(host.current instanceof SettingActivity);
        assertTrue(SharedPrefHelper.getSharedBoolean(host.app, SharedPrefHelper.IS_SIGNED_IN_KEY));
        assertFalse(Realm.getDefaultInstance().where(ChildReward.class).findAll().isEmpty());
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().isEmpty());
    }

    @Test
    public void aMandatoryUpgradeOnlyLeavesOrOpensTheStore() {
        // For this published version the prompt's cancel button reads Close. Closing finishes the
        // app, and the splash is the only screen ever opened.
        host.server.publishAppVersion("3.52", false);
        host.launch().run(300);
        assertEquals(host.app.getString(R.string.close), text("btn_cancel"));
        host.tap("btn_cancel").run(2000);
        assertTrue(host.current.isFinishing());
        assertEquals(List.of(SplashActivity.class), host.opened);

        // On a new launch, the upgrade button opens the store page for the app's id and finishes
        // the current screen.
        host.launch().run(300);
        host.tap("btn_upgrade");
        assertEquals("market://details?id=" + Utils.getAppId(), shadowOf(host.app).getNextStartedActivity().getDataString());
        assertTrue(host.current.isFinishing());
    }
}
