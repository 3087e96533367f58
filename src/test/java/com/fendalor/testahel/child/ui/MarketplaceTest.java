/*
 * Opens the rewards tab through helpers shared from RewardsTabTest and works the
 * MarketplaceFragment prize grid, its filter sheets, PrizeDetailsActivity, the ask-a-parent sheet
 * and WishListActivity. Between steps it changes the host's server to reach removed prizes and
 * lost connections. openGrid waits for the first page, tapRow scrolls a position into view before
 * tapping, prizeNames reads names from position 2 on, and filter drives one filter sheet. Several
 * steps call host.rotate while a sheet is open to check that it survives the configuration change.
 */
package com.fendalor.testahel.child.ui;

import static com.fendalor.testahel.child.ui.RewardsTabTest.count;
import static com.fendalor.testahel.child.ui.RewardsTabTest.openRewardsTab;
import static com.fendalor.testahel.child.ui.RewardsTabTest.scrolledToEnd;
import static com.fendalor.testahel.child.ui.RewardsTabTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fendalor.testahel.child.AppHost;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.activity.PrizeDetailsActivity;
import com.fendalor.testahel.child.ui.activity.WishListActivity;
import com.fendalor.testahel.child.ui.fragment.MarketplaceFragment;
import com.fendalor.testahel.child.ui.fragment.RewardsContainerFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The prize marketplace of the rewards tab against the stand-in server: browsing, filters, a prize's details,
 * asking a parent for it, the wish list and the shop's support mail.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceTest {

    private final AppHost host = new AppHost();
    /**
     * The rewards tab view, set by openGrid or directly by a test, used to reach the filter chips
     * and the wish-list button; null until one of them runs.
     */
    private View tab;

    @After
    public void stop() {
        host.stop();
    }

    private RecyclerView openGrid() {
        tab = openRewardsTab(host);
        RecyclerView grid = host.fragment(MarketplaceFragment.class).getView().findViewById(R.id.prizes_recycler);
        // A header and the featured strip, then the prizes.
        assertTrue(host.waitFor(() -> count(grid) == 12, 10000));
        return grid;
    }

    /** Taps the row at that position of a list, scrolled into view. */
    private void tapRow(RecyclerView list, int position) {
        // Scrolling first makes sure a holder exists, since findViewHolderForAdapterPosition
        // returns null for rows not laid out.
        list.scrollToPosition(position);
        host.run(300);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.parent_layout).performClick();
        host.run(300);
    }

    private String prizeNames(RecyclerView grid) {
        StringBuilder names = new StringBuilder();
        // Starts at 2 to skip the header and the strip; each name is followed by a semicolon, so
        // one prize gives "Colouring book;".
        for (int i = 2; i < count(grid); i++) {
            grid.scrollToPosition(i);
            // The short run lets the scrolled-to row be laid out and bound before its holder is
            // read.
            host.run(50);
            names.append(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.prize_name)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void browsingShowsTheFeaturedStripAndPagesTheGridAndRetriesWithoutNetworkAndMailsSupport() {
        RecyclerView grid = openGrid();
        MarketplaceFragment market = host.fragment(MarketplaceFragment.class);
        assertTrue(texts(grid.getChildAt(0)).startsWith("Featured"));
        RecyclerView strip = grid.getChildAt(1).findViewById(R.id.most_bought_products_recycler);
        // The strip loads on its own after the grid, so it gets its own wait.
        assertTrue(host.waitFor(() -> count(strip) == 4, 5000));
        // The first strip card's texts in order: name, label, price and purchase count.
        assertEquals("Football\nStarting from\n55.0 SAR\nPurchased 34 times\n", texts(strip.getChildAt(0)));
        // Reaching the end loads the next page: 14 items are 12 prizes in all.
        assertTrue(host.waitFor(() -> scrolledToEnd(grid) && count(grid) == 14, 5000));
        // Past the last page nothing more is asked for: a page beyond it would come back empty and say so.
        scrolledToEnd(grid);
        // 1.5 seconds give any further page request time to show the message if one were made.
        host.run(1500);
        TextView message = market.getView().findViewById(R.id.no_internet_text);
        assertFalse(message.isShown());
        // A tap on a prize while the grid redraws is dropped.
        grid.getAdapter().notifyDataSetChanged();
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.parent_layout).performClick();
        host.run(300);
        assertFalse(host.current instanceof PrizeDetailsActivity);

        // With one prize removed and a refresh, the full list is 13 items, i.e. 11 prizes.
        host.server.removePrize(12);
        market.onRefresh();
        assertTrue(host.waitFor(() -> scrolledToEnd(grid) && count(grid) == 13, 10000));

        // With the server unreachable a refresh shows both the retry link and the message; once it
        // is reachable again, retry brings back the first page of 12 and hides the message.
        host.server.setReachable(false);
        market.onRefresh();
        View retry = market.getView().findViewById(R.id.try_again_text);
        assertTrue(host.waitFor(() -> retry.isShown() && message.isShown(), 10000));
        host.server.setReachable(true);
        retry.performClick();
        assertTrue(host.waitFor(() -> grid.isShown() && count(grid) == 12, 10000));
        assertFalse(message.isShown());

        // A ResolveInfo registered for a mailto SENDTO intent gives the support button an app to
        // open; the intent it starts is read back from the shadow application.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.applicationInfo = new ApplicationInfo();
        mailApp.activityInfo.packageName = mailApp.activityInfo.applicationInfo.packageName = "org.example.mail";
        mailApp.activityInfo.name = "org.example.mail.Compose";
        shadowOf(host.app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        market.getView().findViewById(R.id.support_image_view).performClick();
        Intent mail = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Uri.parse("mailto:"), mail.getData());
        // The support mail goes to exactly one recipient.
        assertArrayEquals(new String[]{"info@shop.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    /** Opens a filter chip's sheet, picks the row at that position (or Clear) and taps Done. */
    private void filter(int chip, int position) {
        // Opens the chip's sheet, waits for its four rows, then picks the given row or, for a
        // negative position, taps Clear, before tapping Done.
        host.fragment(MarketplaceFragment.class).getView().findViewById(chip).performClick();
        host.run(300);
        RecyclerView list = host.view("recyclerView");
        assertTrue(host.waitFor(() -> count(list) == 4, 5000));
        if (position < 0) {
            host.tap("clear");
        } else {
            tapRow(list, position);
        }
        host.tap("done");
    }

    @Test
    public void theFiltersSendTheMerchantAndTheCategoryAndClearBringsAllPrizesBack() {
        RecyclerView grid = openGrid();
        TextView merchant = tab.findViewById(R.id.merchant_filter);
        TextView category = tab.findViewById(R.id.category_filter);
        // Merchant row 1 leaves 5 items, i.e. three prizes, and the chip shows the merchant's
        // name.
        filter(R.id.merchant_filter, 1);
        assertTrue(host.waitFor(() -> count(grid) == 5, 5000));
        assertEquals("Stories of the prophets;Children's encyclopedia;Colouring book;", prizeNames(grid));
        assertEquals("Book Corner", merchant.getText().toString());
        // Category row 3 narrows the same grid to a single prize, so both filters apply together.
        filter(R.id.category_filter, 3);
        assertTrue(host.waitFor(() -> count(grid) == 3, 5000));
        assertEquals("Colouring book;", prizeNames(grid));
        assertEquals("Arts and crafts", category.getText().toString());
        // Clearing only the merchant keeps the category in force, so three art prizes show and the
        // chip returns to its default label.
        filter(R.id.merchant_filter, -1);
        assertTrue(host.waitFor(() -> count(grid) == 5, 5000));
        assertEquals("Colouring book;Watercolour set;Modelling clay;", prizeNames(grid));
        assertEquals("Merchant", merchant.getText().toString());

        // A sheet open while the device turns keeps its kind and answers the new screen.
        host.fragment(MarketplaceFragment.class).getView().findViewById(R.id.merchant_filter).performClick();
        host.run(300);
        // After the turn the reopened sheet is still the merchant one, and Done with nothing
        // picked brings back the full first page of 12.
        host.rotate();
        assertEquals("Merchant", ((TextView) host.view("merchant")).getText().toString());
        host.tap("done");
        assertTrue(host.waitFor(() -> count(host.fragment(MarketplaceFragment.class).getView()
                .findViewById(R.id.prizes_recycler)) == 12, 5000));
    }

    @Test
    public void aPrizesDetailsShowItsImagesAndTheChosenVariantsPriceAndARefusedWishSaysSo() {
        // Position 2 is the first prize after the header and the strip.
        tapRow(openGrid(), 2);
        assertTrue(host.waitForScreen(PrizeDetailsActivity.class, 5000));
        assertTrue(host.waitFor(() -> host.view("add_to_cart_parent") != null, 5000));
        assertEquals("Building blocks set", ((TextView) host.view("name")).getText().toString());
        assertEquals("120 colourful blocks for ages 5 and up.", ((TextView) host.view("description")).getText().toString().trim());
        assertEquals(2, ((ViewPager) host.view("images_view_pager")).getAdapter().getCount());
        assertEquals("89.0 SAR", ((TextView) host.view("total_price_text")).getText().toString());
        host.tap("variants_selection");
        host.run(300);
        RecyclerView variants = host.view("recyclerView");
        // Variant row 1 raises the total from 89.0 to 149.0 SAR and its name replaces the
        // selector's text.
        variants.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.tap("done");
        host.run(300);
        assertEquals("149.0 SAR", ((TextView) host.view("total_price_text")).getText().toString());
        assertEquals("250 pieces", ((TextView) host.view("variants_selection")).getText().toString());
        // Turned while open, the variants sheet keeps its pick and Done still answers; the ask sheet closes.
        host.tap("variants_selection");
        host.rotate();
        host.tap("done");
        assertEquals("250 pieces", ((TextView) host.view("variants_selection")).getText().toString());
        host.tap("add_to_cart_button");
        host.run(300);
        // Turning the screen while the ask sheet is open closes it, so its send button is gone.
        host.rotate();
        assertEquals(null, host.view("btn_send"));

        host.server.removePrize(1);
        // With prize 1 removed from the server, sending the wish is answered with a not-found
        // toast and the details screen stays open.
        host.tap("add_to_cart_button");
        host.run(300);
        host.type("message", "Please");
        host.tap("btn_send");
        assertTrue(host.waitFor(() -> "Product not found".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(host.current.isFinishing());
    }

    @Test
    public void askingAParentSendsTheWishClosesTheScreenAndTheWishIsListed() {
        RecyclerView grid = openGrid();
        RecyclerView strip = grid.getChildAt(1).findViewById(R.id.most_bought_products_recycler);
        assertTrue(host.waitFor(() -> count(strip) == 4, 5000));
        // Strip row 1 opens the details of that most-bought prize.
        tapRow(strip, 1);
        assertTrue(host.waitForScreen(PrizeDetailsActivity.class, 5000));
        assertTrue(host.waitFor(() -> host.view("add_to_cart_parent") != null, 5000));
        Activity details = host.current;
        host.tap("add_to_cart_button");
        host.run(300);
        host.type("message", "For my birthday, please");
        host.tap("btn_send");
        // Success finishes the details screen, which the wait reads from the reference taken
        // before sending.
        assertTrue(host.waitFor(details::isFinishing, 5000));
        assertEquals("Your wish has been sent to your parent.", ShadowToast.getTextOfLatestToast());
        JsonObject wish = host.server.wishList().get(0);
        // The wish recorded by the server carries the variant id of the chosen prize.
        assertEquals(101, wish.get("variant_id").getAsInt());
        tab.findViewById(R.id.wishlist_container).performClick();
        assertTrue(host.waitForScreen(WishListActivity.class, 5000));
        RecyclerView wishes = host.view("recycler");
        // Three wishes are listed, and at least one row must be laid out before its texts are
        // read.
        assertTrue(host.waitFor(() -> count(wishes) == 3 && wishes.getChildCount() > 0, 5000));
        assertTrue(texts(wishes.getChildAt(0)), texts(wishes.getChildAt(0)).contains("Building blocks set"));
        assertTrue(texts(wishes.getChildAt(0)).contains("For my birthday, please"));
    }

    @Test
    public void theWishListShowsEachWishItsMessageAndOpensThePrizeWithTheWishedVariant() {
        tab = openRewardsTab(host);
        tab.findViewById(R.id.wishlist_container).performClick();
        assertTrue(host.waitForScreen(WishListActivity.class, 5000));
        RecyclerView wishes = host.view("recycler");
        assertTrue(host.waitFor(() -> count(wishes) == 2 && wishes.getChildCount() == 2, 5000));
        String first = texts(wishes.getChildAt(0));
        assertTrue(first, first.contains("Football") && first.contains("65.0 SAR") && first.contains("I want to play with my friends"));
        // The row shows a date as dd/dd/yyyy; (?s) lets the dots match across the newlines that
        // join the row's texts.
        assertTrue(first, first.matches("(?s).*\\d\\d/\\d\\d/\\d{4}.*"));
        // Tapping the message opens a sheet whose texts start with the prize name, the child's
        // name and the message.
        wishes.getChildAt(0).findViewById(R.id.message).performClick();
        host.run(300);
        assertTrue(host.screenText().startsWith("Football\nOmar\nI want to play with my friends\n"));
        host.tap("close_btn");
        host.run(300);
        // Tapping the row itself opens the prize with the wished variant preselected: 65.0 SAR and
        // Size 5.
        wishes.getChildAt(0).performClick();
        assertTrue(host.waitForScreen(PrizeDetailsActivity.class, 5000));
        assertTrue(host.waitFor(() -> host.view("add_to_cart_parent") != null, 5000));
        assertEquals("65.0 SAR", ((TextView) host.view("total_price_text")).getText().toString());
        assertEquals("Size 5", ((TextView) host.view("variants_selection")).getText().toString());

        // The message sheet, turned while open, shows the same texts.
        host.current.finish();
        host.run(300);
        wishes.getChildAt(0).findViewById(R.id.message).performClick();
        host.rotate();
        assertTrue(host.screenText().startsWith("Football\nOmar\nI want to play with my friends\n"));
    }
}
