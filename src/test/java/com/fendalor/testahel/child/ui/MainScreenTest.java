/*
 * Each test starts signed in through atHome, which either launches the app or opens the splash
 * with a push-message type. It then waits for MainActivity and for home's points to read 44. Views
 * inside HomeFragment are found by walking the main activity's fragments, and other views by id
 * name through the host. Tests then change data on the host's server and wait for home, the
 * sticker pop-up or a forced move to the welcome screen, checking prefs and Realm afterwards.
 */
package com.fendalor.testahel.child.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fendalor.testahel.child.AppHost;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.database.utils.RealmUtils;
import com.fendalor.testahel.child.data.model.ChildBehavior;
import com.fendalor.testahel.child.ui.activity.MainActivity;
import com.fendalor.testahel.child.ui.activity.NotificationActivity;
import com.fendalor.testahel.child.ui.activity.SettingActivity;
import com.fendalor.testahel.child.ui.activity.SplashActivity;
import com.fendalor.testahel.child.ui.activity.WelcomeActivity;
import com.fendalor.testahel.child.ui.fragment.HomeFragment;
import com.fendalor.testahel.child.utils.SharedPrefHelper;
import com.google.android.material.tabs.TabLayout;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen after the sync of the seed child: home, live sync from the parent's side, the sticker pop-up,
 * forced logout and exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    /** Starts signed in (optionally from a tapped push message) and waits for home to show the seed's points. */
    private MainActivity atHome(String notificationType) {
        // The signed-in state is set before starting, so the start leads to the main screen rather
        // than to login.
        host.signedIn();
        if (notificationType == null) {
            host.launch();
        } else {
            // A tapped push message is imitated by opening the splash with a notification_type
            // extra; the reward case passes reward.
            host.open(new Intent(host.app, SplashActivity.class).putExtra("notification_type", notificationType));
        }
        assertTrue(host.waitForScreen(MainActivity.class, 20000));
        // 44 is the seed child's points total; seeing it means the first sync has filled home.
        assertTrue(host.waitFor(() -> "44".contentEquals(this.<TextView>home(R.id.tv_points).getText()), 10000));
        return (MainActivity) host.current;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T home(int id) {
        // Returns null when no HomeFragment is attached; requireView throws if the fragment has no
        // view yet; the cast fails if the current screen is not MainActivity.
        for (Fragment fragment : ((MainActivity) host.current).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) return (T) fragment.requireView().findViewById(id);
        }
        return null;
    }

    private String firstRowTitle() {
        RecyclerView rows = home(R.id.rv_activities);
        // Reads the first laid-out child, not adapter position 0, so it is the newest row only
        // while the list is at its top.
        return ((TextView) rows.getChildAt(0).findViewById(R.id.new_behavior_title)).getText().toString();
    }

    @Test
    public void homeShowsTheFeedThePointsAndTheProfileAndItsButtonsReachTheHost() {
        atHome(null);
        TabLayout tabs = host.view("tab_layout");
        // Three tabs, with the middle one (1) selected at start; the reward message selects 2.
        assertEquals(3, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(1, ((ViewPager) host.view("vp_tabs")).getCurrentItem());
        assertNotNull(tabs.getTabAt(0).getCustomView().findViewById(R.id.img_tab));
        assertEquals("Omar", this.<TextView>home(R.id.tv_name).getText().toString());
        // 14 behaviours, 4 skills and 4 goals, the newest behaviour first
        assertEquals(22, this.<RecyclerView>home(R.id.rv_activities).getAdapter().getItemCount());
        assertEquals("قال شكراً", firstRowTitle());
        // Rows swiped in reuse those swiped out: only a goal's row shows a fill.
        RecyclerView feed = home(R.id.rv_activities);
        // 30 scrolls of 100 pixels, each followed by a 20 ms run so rows are rebound, move through
        // up to 3000 pixels of the feed.
        for (int step = 0; step < 30; step++) {
            feed.scrollBy(0, 100);
            host.run(20);
            for (int i = 0; i < feed.getChildCount(); i++) {
                View row = feed.getChildAt(i);
                boolean goal = row.findViewById(R.id.circularProgressBar).getVisibility() == View.VISIBLE;
                // A drawable level above zero is the fill; every row whose circular bar is hidden
                // must show level 0.
                assertEquals(goal, ((ImageView) row.findViewById(R.id.progressBackground)).getDrawable().getLevel() > 0);
            }
        }

        // Taken while home is current, because home() casts the current screen to MainActivity and
        // could not be used once settings is open.
        View notifications = home(R.id.notification_container);
        home(R.id.setting_container).performClick();
        host.run(500);
        assertTrue(host.current instanceof SettingActivity);
        notifications.performClick();
        host.run(500);
        assertTrue(host.current instanceof NotificationActivity);
    }

    @Test
    public void aRewardMessageOpensTheRewardsTab() {
        atHome("reward");
        assertEquals(2, ((TabLayout) host.view("tab_layout")).getSelectedTabPosition());
        assertEquals(2, ((ViewPager) host.view("vp_tabs")).getCurrentItem());
    }

    @Test
    public void theParentsChangesReachHomeByThemselves() {
        atHome(null);
        // A good behaviour worth 7 takes the total from 44 to 51 and becomes the first row.
        host.server.assignBehavior(1, "Helped cook", "Helped cook", true, 7);
        assertTrue(host.waitFor(() -> "51".contentEquals(this.<TextView>home(R.id.tv_points).getText()), 10000));
        assertEquals("Helped cook", firstRowTitle());

        int category = host.server.addCategory("Sport", "رياضة", "#123456");
        String reward = host.server.addCatalogueReward("Cinema", "سينما", 70, "images/rewards/cinema.png");
        Realm realm = Realm.getDefaultInstance();
        // The new category and catalogue reward must both reach Realm with no action on the
        // screen.
        assertTrue(host.waitFor(() -> RealmUtils.suggestedBehaviorCategoryModel(realm).getFirstCategoryFromID(category) != null
                && RealmUtils.allRewardModel(realm).getReward(reward) != null, 10000));

        // Once the screen is gone, the parent's changes wait for the next start.
        host.current.finish();
        host.run(300);
        String later = host.server.assignBehavior(1, "Tidied up", "Tidied up", true, 3);
        // Two seconds give a live listener time to deliver, if one were still running.
        host.run(2000);
        assertNull(realm.where(ChildBehavior.class).equalTo(ChildBehavior.COLUMN_ID, later).findFirst());
    }

    @Test
    public void aGivenStickerPopsUpAndItsCloseButtonClosesIt() {
        atHome(null);
        // close_image belongs to the sticker pop-up, so its absence shows that no pop-up is open
        // yet.
        assertNull(host.view("close_image"));
        host.server.giveSticker("images/stickers/new.png");
        assertTrue(host.waitFor(() -> host.view("sticker_image") != null, 10000));
        host.tap("close_image").run(200);
        assertNull(host.view("close_image"));
    }

    @Test
    public void anInactiveProfileOpensTheWelcomeScreenWithTheDeletedMessage() {
        atHome(null);
        // Deactivating the child on the server must log out, show the deleted message and empty
        // Realm without any user action.
        host.server.setChildActive(false);
        assertTrue(host.waitForScreen(WelcomeActivity.class, 10000));
        assertEquals(host.app.getString(R.string.child_deleted), ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefHelper.getSharedBoolean(host.app, SharedPrefHelper.IS_SIGNED_IN_KEY));
        assertTrue(RealmUtils.behaviorModel(Realm.getDefaultInstance()).findAllList().isEmpty());
    }

    @Test
    public void anUnauthorizedProfileWipesTheDataAndRestartsFromTheSplash() {
        atHome(null);
        // Cleared so that index 0 is the first screen opened after the forced logout, which must
        // be the splash.
        host.opened.clear();
        // The stored token is replaced with one the server rejects; the skill assigned next makes
        // the app call the server with it.
        SharedPrefHelper.setSharedString(host.app, SharedPrefHelper.TOKEN_KEY, "expired");
        host.server.assignSkill("Chess", "Chess", 5, "#000000");
        assertTrue(host.waitForScreen(WelcomeActivity.class, 10000));
        assertEquals(SplashActivity.class, host.opened.get(0));
        // The token is emptied, not just left expired.
        assertEquals("", SharedPrefHelper.getSharedString(host.app, SharedPrefHelper.TOKEN_KEY));
        assertFalse(SharedPrefHelper.getSharedBoolean(host.app, SharedPrefHelper.IS_SIGNED_IN_KEY));
        assertTrue(RealmUtils.skillModel(Realm.getDefaultInstance()).findAllList().isEmpty());
    }

    @Test
    public void backOnHomeAsksBeforeClosing() {
        MainActivity main = atHome(null);
        // The first back shows a dialog; No closes it and keeps the screen, while a second back
        // followed by Yes finishes it.
        main.onBackPressed();
        host.run(200);
        host.tap("no_button").run(200);
        assertNull(host.view("yes_button"));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        host.run(200);
        host.tap("yes_button").run(200);
        assertTrue(main.isFinishing());
    }
}
