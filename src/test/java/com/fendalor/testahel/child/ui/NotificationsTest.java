/*
 * Exercises the child app's notifications under Robolectric: the list screen reached from the main
 * screen, push messages fed straight into the messaging service as FCM would deliver them, and the
 * device record the fake server keeps for a token. The tests use the host to sign in, launch
 * screens, run the looper, wait on a condition and reach the server, and stop() tears the host
 * down after each test. The helpers compose: a test first reaches the main screen with mainScreen,
 * then opens the list with openList or reads the selected tab with tab. Connectivity is faked by
 * swapping the shadow ConnectivityManager's active network, so the real NetworkInfo has to be
 * captured before it is first cleared.
 */
package com.fendalor.testahel.child.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.AppHost;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.activity.MainActivity;
import com.fendalor.testahel.child.ui.activity.NotificationActivity;
import com.fendalor.testahel.child.ui.activity.SplashActivity;
import com.fendalor.testahel.child.ui.service.TestahelMessagingService;
import com.fendalor.testahel.child.utils.LocaleHelper;
import com.fendalor.testahel.child.utils.SharedPrefHelper;
import com.fendalor.testahel.child.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The notification list, a push message played as FCM would deliver it, and the device's registration for pushes.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own host and
     * nothing carries over between tests.
     */
    private final AppHost host = new AppHost();
    /**
     * The network that was active before the first setOnline call, kept so that going back online
     * can restore it; it is null until then.
     */
    private NetworkInfo network;

    @After
    public void stop() {
        // Runs after every test, whether it passed or failed, so the next test starts from a fresh
        // app.
        host.stop();
    }

    /**
     * English is forced so that row texts such as "You got a reward: Ice cream" match. The method
     * then signs in, launches, waits for MainActivity, lets it settle and returns it.
     */
    private Activity mainScreen() {
        LocaleHelper.setLocale(host.app, "en");
        host.signedIn().launch();
        assertTrue(host.waitForScreen(MainActivity.class, 15000));
        host.run(1000);
        return host.current;
    }

    /**
     * Creates and starts a new service instance on each call, so each message or token reaches a
     * fresh service, as a delivery from FCM would.
     */
    private static TestahelMessagingService fcm() {
        return Robolectric.setupService(TestahelMessagingService.class);
    }

    /**
     * Taps the bell on the current screen and waits for NotificationActivity. It then lets the
     * first page load before it returns the list. The caller must be on a screen that has
     * notification_container.
     */
    private RecyclerView openList() {
        host.tap("notification_container");
        assertTrue(host.waitForScreen(NotificationActivity.class, 5000));
        host.run(1500);
        return host.view("rv_notifications");
    }

    /**
     * Reads the main screen's selected tab; the tests expect 2 for the rewards tab and 1 for the
     * behavior tab.
     */
    private int tab() {
        return ((TabLayout) host.view("tab_layout")).getSelectedTabPosition();
    }

    /**
     * All notifications posted so far, as the shadow NotificationManager recorded them; the tests
     * read index 0 as the first one posted.
     */
    private List<Notification> shown() {
        return shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Captures the real network only on the first call, before anything is cleared, so it
        // stays available for every later call that goes online.
        if (network == null) network = manager.getActiveNetworkInfo();
        // Online restores the captured network; offline leaves no active network at all.
        shadowOf(manager).setActiveNetworkInfo(online ? network : null);
    }

    @Test
    public void theListPagesToItsEndAndATappedRewardOpensTheRewardsTab() {
        Activity main = mainScreen();
        // A reward push sets the unread dot on the main screen before the list is ever opened.
        fcm().onMessageReceived(new RemoteMessage(Map.of("type", "reward"), "Gift", "You got a reward"));
        host.run(200);
        assertNotNull(host.view("notification_dot"));

        RecyclerView list = openList();
        FlexibleAdapter<?> adapter = (FlexibleAdapter<?>) list.getAdapter();
        // The first page holds 10 rows with endless scroll on, so bringing row 9 into view asks
        // for the next page, and the seed data totals 12 rows.
        assertEquals(10, adapter.getItemCount());
        assertTrue(adapter.isEndlessScrollEnabled());
        list.scrollToPosition(9);
        host.run(1500);
        assertEquals(12, adapter.getItemCount());
        // Rows swiped in reuse those swiped out: only a wish's row shows the product's image.
        list.scrollToPosition(0);
        // Scrolls in 20 steps of 100 pixels and checks every attached row at each step, so that
        // rows recycled mid-scroll are caught.
        for (int step = 0; step < 20; step++) {
            list.scrollBy(0, 100);
            host.run(20);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                assertEquals(((TextView) row.findViewById(R.id.tv_title)).getText().toString().contains("saw your wish"),
                        row.findViewById(R.id.product_image).getVisibility() == View.VISIBLE);
            }
        }
        // Once the last page has come in, endless scroll is off and no further page is asked for.
        assertFalse(adapter.isEndlessScrollEnabled());

        // Tapping the reward row goes back to the same MainActivity instance, selects the rewards
        // tab (2) and clears the dot that the push set.
        host.tap("You got a reward: Ice cream").run(400);
        assertSame(main, host.current);
        assertEquals(2, tab());
        assertNull(host.view("notification_dot"));
    }

    @Test
    public void aPushMessageIsShownAndItsTapOpensTheAppOnTheRewardsTab() throws Exception {
        Activity main = mainScreen();
        fcm().onMessageReceived(new RemoteMessage(Map.of("type", "reward"), "Gift", "You got a reward"));
        // The posted notification takes its title and text from the message's notification part.
        Notification notification = shown().get(0);
        assertEquals("Gift", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You got a reward", notification.extras.getString(Notification.EXTRA_TEXT));

        // Firing the content intent leads to a new MainActivity, not the one held in main.
        notification.contentIntent.send();
        assertTrue(host.waitFor(() -> host.current instanceof MainActivity && host.current != main, 15000));
        // The host's first launch opens SplashActivity at index 0, so lastIndexOf above 0 proves
        // that a second splash was opened by the tap.
        assertTrue(host.opened.lastIndexOf(SplashActivity.class) > 0);
        host.run(500);
        // The reward type, carried through the splash, selects tab 2.
        assertEquals(2, tab());
    }

    @Test
    public void aTokenThatComesAfterTheMainScreenStillRegistersTheDevice() {
        mainScreen();
        // Signing in with no token registers no device, yet the children topic is already
        // subscribed.
        assertTrue(host.server.devices().isEmpty());
        assertEquals(Set.of("children"), FirebaseMessaging.getInstance().getSubscribedTopics());

        // A token that arrives later is still sent to the server, keyed by the device UUID and
        // carrying the app's language.
        fcm().onNewToken("token-1");
        assertTrue(host.waitFor(() -> !host.server.devices().isEmpty(), 5000));
        JsonObject device = host.server.devices().get(Utils.getUUID(host.app));
        assertEquals("token-1", device.get("fcm_token").getAsString());
        assertEquals("en", device.get("lang").getAsString());
    }

    @Test
    public void theFirstPageIsCachedAndShownOffline() {
        Activity main = mainScreen();
        // Offline, with nothing cached yet, the list is empty and shows the no-notifications text.
        setOnline(false);
        RecyclerView list = openList();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(host.app.getString(R.string.no_notifications), ((TextView) host.view("tv_empty")).getText());
        host.current.onBackPressed();
        host.run(200);

        // One visit while online loads the first page, which is then cached.
        setOnline(true);
        openList();
        host.current.onBackPressed();
        host.run(200);

        // Offline again, the cached 10 rows show. Scrolling to row 9 fetches nothing more, so the
        // count stays 10 and no empty text appears.
        setOnline(false);
        list = openList();
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        host.run(1000);
        assertEquals(10, list.getAdapter().getItemCount());
        assertNull(host.view("tv_empty"));
    }

    @Test
    public void theChosenTypePicksTheTab() {
        MainActivity main = (MainActivity) mainScreen();
        // Request code 1 with an OK result and the reward type selects tab 2.
        main.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("notification_type", "reward"));
        assertEquals(2, tab());
        // A cancelled result with null data leaves the tab as it was.
        main.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(2, tab());
        main.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("notification_type", "behavior"));
        assertEquals(1, tab());
        // The handled type has been removed from the activity's own intent.
        assertFalse(main.getIntent().hasExtra("notification_type"));
    }

    @Test
    public void messagesStackAndEachTapOpensTheSplashWithItsOwnType() {
        mainScreen();
        // A data-only message, with a null notification title and body, takes its title and body
        // from the data map.
        fcm().onMessageReceived(new RemoteMessage(Map.of("type", "goal", "title", "Goal", "body", "Half way"), null, null));
        fcm().onMessageReceived(new RemoteMessage(Map.of("type", "skill"), "Skill", "Chess"));
        // The two messages stack rather than replace each other.
        assertEquals(2, shown().size());
        assertEquals("Goal", shown().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half way", shown().get(0).extras.getString(Notification.EXTRA_TEXT));
        String[] types = {"goal", "skill"};
        for (int i = 0; i < 2; i++) {
            // The saved intent behind each PendingIntent must name the splash and carry its own
            // message's type. It must also set FLAG_ACTIVITY_NEW_TASK, which Android requires to
            // start an activity from outside an activity.
            Intent opens = shadowOf(shown().get(i).contentIntent).getSavedIntent();
            assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
            assertEquals(types[i], opens.getStringExtra("notification_type"));
            assertTrue((opens.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }

    @Test
    public void aTokenPresentAtTheStartRegistersAtOnceAndANewOneAgain() {
        // A token stored before launch should be registered as soon as the main screen comes up.
        SharedPrefHelper.setSharedPersistString(host.app, SharedPrefHelper.GOOGLE_TOKEN_KEY, "token-1");
        mainScreen();
        assertTrue(host.waitFor(() -> !host.server.devices().isEmpty(), 5000));
        String uuid = Utils.getUUID(host.app);
        assertEquals("token-1", host.server.devices().get(uuid).get("fcm_token").getAsString());
        assertEquals(Set.of("children"), FirebaseMessaging.getInstance().getSubscribedTopics());

        // A later token replaces the stored one on the same device record, which is still keyed by
        // the same UUID.
        fcm().onNewToken("token-2");
        assertTrue(host.waitFor(() -> host.server.devices().get(uuid).get("fcm_token").getAsString().equals("token-2"), 5000));
    }
}
