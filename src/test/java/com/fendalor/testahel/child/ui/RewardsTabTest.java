/*
 * Drives the rewards tab of the main screen for the seed child. It covers the segment buttons and
 * their arrows, the toolbar shortcuts to settings, wish list and notifications, the parent's
 * rewards, the rewards the child obtained, and the sticker album with its paging, empty and error
 * states. The static helpers take the host as a parameter: openRewardsTab signs in and selects tab
 * 2, segment clicks one child of a button group, texts flattens a view tree into lines, and count
 * reads the adapter size. Data changes go through the host's fake server, and each test then waits
 * on a condition up to a limit.
 */
package com.fendalor.testahel.child.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fendalor.testahel.child.AppHost;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.activity.MainActivity;
import com.fendalor.testahel.child.ui.activity.NotificationActivity;
import com.fendalor.testahel.child.ui.activity.SettingActivity;
import com.fendalor.testahel.child.ui.activity.WishListActivity;
import com.fendalor.testahel.child.ui.fragment.AllRewardsFragment;
import com.fendalor.testahel.child.ui.fragment.AssignedRewardsContainerFragment;
import com.fendalor.testahel.child.ui.fragment.ChildRewardsFragment;
import com.fendalor.testahel.child.ui.fragment.ChildStickersFragment;
import com.fendalor.testahel.child.ui.fragment.RewardsContainerFragment;
import com.fendalor.testahel.child.utils.LocaleHelper;
import com.fendalor.testahel.child.utils.SharedPrefHelper;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rewards tab of the seed child: its segments and toolbar, the parent's rewards, the rewards obtained and
 * the sticker album.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsTabTest {

    /**
     * JUnit builds a new instance of the class for each test, so every test has its own host.
     */
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        // Runs after every test, whether it passed or failed.
        host.stop();
    }

    /** Signs in, opens the rewards tab of the main screen and returns its view. */
    static View openRewardsTab(AppHost host) {
        // English fixes the expected strings, such as "No stickers yet" and the AM/PM in the date
        // toast.
        LocaleHelper.setLocale(host.app, "en");
        host.signedIn().launch();
        assertTrue(host.waitForScreen(MainActivity.class, 20000));
        ((TabLayout) host.view("tab_layout")).getTabAt(2).select();
        // Runs the looper so the selected page's fragment has its view before it is looked up.
        host.run(500);
        return host.fragment(RewardsContainerFragment.class).getView();
    }

    /**
     * Position 0, 1 or 2 becomes pager page 0, 1 or 2, as the first test checks. The same group id
     * exists inside the assigned-rewards container, so this method also switches that container's
     * own segments.
     */
    static void segment(View screen, int position) {
        ((ViewGroup) screen.findViewById(R.id.buttonGroup_lordOfTheRings)).getChildAt(position).performClick();
    }

    /** The texts of a row, one a line. */
    static String texts(View view) {
        // A TextView adds its text and a newline; for example, a row with title "Ice cream" and
        // points 30 yields "Ice cream\n30\n".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        // Walks the children depth-first in order, so the lines follow layout order. A view that
        // is neither a TextView nor a ViewGroup yields an empty string, because the loop condition
        // fails at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static int count(RecyclerView list) {
        // Counts every item the adapter holds, unlike getChildCount, which counts only the row
        // views currently attached.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void theTabSwitchesSegmentsOpensItsToolbarScreensAndShowsTheStoredDot() {
        // A dot flag stored before launch shows on the tab without any broadcast.
        SharedPrefHelper.setSharedBoolean(host.app, SharedPrefHelper.SHOW_NOTIFICATION_DOT, true);
        View tab = openRewardsTab(host);
        Activity main = host.current;
        assertEquals(View.VISIBLE, tab.findViewById(R.id.notification_dot).getVisibility());
        ViewPager2 pages = tab.findViewById(R.id.rewards_vp_tabs);
        int[] arrows = {R.id.gifts_arrow, R.id.rewards_arrow, R.id.assigned_arrow};
        // The order 1, 2, 0 makes every click a real change of page, including the return to the
        // first page.
        for (int position : new int[]{1, 2, 0}) {
            segment(tab, position);
            host.run(200);
            assertEquals(position, pages.getCurrentItem());
            // Only the arrow under the selected segment is visible.
            for (int i = 0; i < 3; i++) {
                assertEquals(i == position, tab.findViewById(arrows[i]).getVisibility() == View.VISIBLE);
            }
        }
        tab.findViewById(R.id.finger_print_container).performClick();
        assertTrue(host.waitForScreen(SettingActivity.class, 5000));
        tab.findViewById(R.id.wishlist_container).performClick();
        assertTrue(host.waitForScreen(WishListActivity.class, 5000));
        tab.findViewById(R.id.notification_container).performClick();
        assertTrue(host.waitForScreen(NotificationActivity.class, 5000));
        // The list's answer comes back to the main screen under the request code it was opened with.
        shadowOf(main).receiveResult(host.current.getIntent(), Activity.RESULT_OK,
                new Intent().putExtra("notification_type", "behavior"));
        host.run(200);
        // The behavior type in the result selects tab 1 of the main screen.
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void theParentsRewardsShowTheirDateOnATapAndTheNoDataViewWhenNoneIsLeft() {
        View tab = openRewardsTab(host);
        segment(tab, 1);
        View page = host.fragment(AllRewardsFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.rv_rewards);
        // Waits for all 6 seed rewards and for at least one bound row, because the click below
        // needs a child view.
        assertTrue(host.waitFor(() -> count(list) == 6 && list.getChildCount() > 0, 5000));
        // Passing texts(page) as the message prints the whole page on failure; 50 is the reward's
        // points.
        assertTrue(texts(page), texts(page).contains("Extra screen time\n50\n"));
        list.getChildAt(0).performClick();
        // The toast holds the reward's date; the pattern checks only its shape: two digits, two
        // digits and four digits joined by slashes, then a time with AM or PM.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d[AP]M"));
        assertEquals(View.GONE, page.findViewById(R.id.no_data_found_container).getVisibility());
        // Deactivating r-1 to r-6 on the server leaves no active reward. The list must then
        // refresh by itself to the no-data view with zero items.
        for (int i = 1; i <= 6; i++) {
            host.server.update("all_rewards", "r-" + i, "is_active", 0);
        }
        assertTrue(host.waitFor(() -> page.findViewById(R.id.no_data_found_container).getVisibility() == View.VISIBLE, 10000));
        assertEquals(0, count(list));
    }

    @Test
    public void theRewardsObtainedComeNewestFirstWithTheirPointsShownPositive() {
        View tab = openRewardsTab(host);
        segment(tab, 2);
        host.run(300);
        View page = host.fragment(ChildRewardsFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.rv_rewards);
        // Three obtained rewards, which the expected text lists newest first.
        assertTrue(host.waitFor(() -> list.getChildCount() == 3, 5000));
        assertEquals("Choose dinner\n40\nExtra screen time\n50\nIce cream\n30\n", texts(list));
        // A tap while the list redraws is dropped.
        list.getAdapter().notifyDataSetChanged();
        list.getChildAt(0).performClick();
        // Assigning r-5 on the server must bring it to the top by itself, as "Movie night" with
        // 100 points.
        host.server.assignReward("r-5");
        assertTrue(host.waitFor(() -> texts(list).startsWith("Movie night\n100\nChoose dinner\n40\n"), 10000));
    }

    @Test
    public void theStickerAlbumPagesToTheLastPageAndRefreshes() {
        segment(openRewardsTab(host), 2);
        host.run(300);
        // Segment 1 inside the obtained-rewards container opens the sticker album.
        segment(host.fragment(AssignedRewardsContainerFragment.class).getView(), 1);
        host.run(300);
        ChildStickersFragment album = host.fragment(ChildStickersFragment.class);
        RecyclerView grid = album.getView().findViewById(R.id.stickers_recycler);
        // The first page holds 10 stickers; scrolling to the end then loads the other 2, for a
        // total of 12.
        assertTrue(host.waitFor(() -> count(grid) == 10, 5000));
        assertTrue(host.waitFor(() -> scrolledToEnd(grid) && count(grid) == 12, 5000));
        // Past the last page nothing more is asked for: a page beyond it would come back empty and show the
        // empty text.
        scrolledToEnd(grid);
        host.run(1500);
        assertEquals(View.GONE, album.getView().findViewById(R.id.no_internet_text).getVisibility());
        // After one more sticker is given and the album is refreshed, reaching the end again must
        // give 13.
        host.server.giveSticker("images/stickers/rocket.png");
        album.onRefresh();
        assertTrue(host.waitFor(() -> scrolledToEnd(grid) && count(grid) == 13, 10000));
    }

    static boolean scrolledToEnd(RecyclerView list) {
        // Always returns true, so it can be joined with && in a waitFor condition and scroll again
        // on every poll until the count matches.
        list.scrollToPosition(count(list) - 1);
        return true;
    }

    @Test
    public void theAlbumShowsTheEmptyTextThenRetryAfterAFailedLoadAndTheDotFollowsTheBroadcast() {
        // With no stickers on the server, the album must show its empty text.
        host.server.removeStickers();
        View tab = openRewardsTab(host);
        View dot = tab.findViewById(R.id.notification_dot);
        // No stored flag, so the dot starts hidden.
        assertEquals(View.GONE, dot.getVisibility());
        // A local notification_received broadcast shows the dot while the tab is open.
        LocalBroadcastManager.getInstance(host.app).sendBroadcast(new Intent("notification_received"));
        host.run(100);
        assertEquals(View.VISIBLE, dot.getVisibility());

        segment(tab, 2);
        host.run(300);
        segment(host.fragment(AssignedRewardsContainerFragment.class).getView(), 1);
        host.run(300);
        ChildStickersFragment album = host.fragment(ChildStickersFragment.class);
        TextView message = album.getView().findViewById(R.id.no_internet_text);
        View retry = album.getView().findViewById(R.id.try_again_text);
        assertTrue(host.waitFor(() -> message.isShown() && message.getText().toString().equals("No stickers yet"), 5000));
        // With the server unreachable, a refresh switches the message to the error text and shows
        // retry.
        host.server.setReachable(false);
        album.onRefresh();
        assertTrue(host.waitFor(() -> retry.isShown(), 10000));
        assertEquals("An error happened, try again", message.getText().toString());
        host.server.setReachable(true);
        host.server.giveSticker("images/stickers/rocket.png");
        // Retry reloads: with one sticker now on the server, the grid shows and both the message
        // and retry hide.
        retry.performClick();
        RecyclerView grid = album.getView().findViewById(R.id.stickers_recycler);
        assertTrue(host.waitFor(() -> count(grid) == 1 && grid.isShown(), 10000));
        assertEquals(View.GONE, message.getVisibility());
        assertEquals(View.GONE, retry.getVisibility());
    }
}
