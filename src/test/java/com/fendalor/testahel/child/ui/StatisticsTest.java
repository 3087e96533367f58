/*
 * Launches the whole app through AppHost, signed in on the seed child, opens the statistics tab
 * and compares what each segment shows with the seed's expected rows and chart values. The same
 * class supplies the static readers that StatisticsRulesTest imports: shownPage finds the page a
 * ViewPager2 currently shows, rows flattens the visible rows of lists into strings, and slices and
 * bars read the pie and bar data. The host is stopped after each test.
 */
package com.fendalor.testahel.child.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fendalor.testahel.child.AppHost;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.activity.MainActivity;
import com.fendalor.testahel.child.ui.activity.StatisticsActivity;
import com.fendalor.testahel.child.ui.fragment.NewStatisticsFragment;
import com.fendalor.testahel.child.ui.fragment.StatisticsFragment;
import com.fendalor.testahel.child.utils.LocaleHelper;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The statistics tab and the detailed charts of the seed child, reached from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class StatisticsTest {

    /**
     * A new host for each test object, stopped in stop.
     */
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    private void openStatisticsTab() {
        // The locale has to be set before launch so the first screen already shows English
        // strings.
        LocaleHelper.setLocale(host.app, "en");
        host.signedIn().launch();
        // The test fails unless MainActivity appears within the wait.
        assertTrue(host.waitForScreen(MainActivity.class, 15000));
        // Lets the main screen settle before tapping the Statistics tab, then gives the tab time
        // to load.
        host.run(2000).tap("Statistics");
        host.run(500);
    }

    private String tab() {
        // Reads the page under NewStatisticsFragment of whichever activity the host has current.
        return rows(shownPage(host.current, NewStatisticsFragment.class)).toString();
    }

    @Test
    public void theTabShowsBehavioursSkillsAndGoalsOfTheLast30Days() {
        openStatisticsTab();
        assertEquals("[Said thank you 2, Went to bed early 1, Finished homework on time 2, Tidied his room 2, "
                + "Helped a friend 1]", tab());
        assertEquals(View.VISIBLE, host.view("positives_arrow").getVisibility());

        host.tap("negatives_btn").run(300);
        assertEquals(View.VISIBLE, host.view("negatives_arrow").getVisibility());
        // Once negatives is chosen, the positives arrow is no longer found.
        assertNull(host.view("positives_arrow"));
        assertEquals("[Left toys on the floor 1, Did not keep a promise 1, Ate too many sweets 1, Shouted at his sister 1]", tab());

        host.tap("skills_btn").run(300);
        // Skill rows carry only a name and no count.
        assertEquals("[Chess, Drawing, Swimming, Reading]", tab());

        host.tap("goals_btn").run(300);
        assertEquals(View.VISIBLE, host.view("goals_arrow").getVisibility());
        // Goal rows end in the resource name of their house image.
        assertEquals("[Learn to ride a bike house_two, Keep the room tidy for a week house_seven, "
                + "Read five books house_four, Memorise a short surah house_seven]", tab());
    }

    @Test
    public void seeDetailsShowsTheWeeklyMonthlyGeneralAndStandingCharts() {
        openStatisticsTab();
        // Opens StatisticsActivity with its detailed charts.
        host.tap("see_details2");
        assertTrue(host.waitForScreen(StatisticsActivity.class, 5000));
        host.run(500);
        // Good and bad points of the last 7 and 30 days.
        assertEquals("[Positives=27, Negatives=2]", slices(shownPage(host.current, StatisticsFragment.class)));

        host.tap("monthly_btn").run(300);
        assertEquals(View.VISIBLE, host.view("monthly_arrow").getVisibility());
        assertEquals("[Positives=66, Negatives=14]", slices(shownPage(host.current, StatisticsFragment.class)));

        // Each behaviour's share of all 80 points, newest first.
        host.tap("general_btn").run(300);
        View general = shownPage(host.current, StatisticsFragment.class);
        // The general pie has 11 slices, but only the first three rows are compared.
        assertEquals(11, ((PieChart) general.findViewById(R.id.details_chart)).getData().getDataSet().getEntryCount());
        assertEquals("[Said thank you 13%, Went to bed early 5%, Finished homework on time 25%]",
                rows(general).subList(0, 3).toString());

        host.tap("standing_btn").run(300);
        View standing = shownPage(host.current, StatisticsFragment.class);
        // Others keeps a bar here even at 0.0.
        assertEquals("[18.0, 33.0, 13.0, 23.0, 15.0, 0.0]", bars(standing));
        assertEquals("[Manners 18%, Studies 33%, Health 13%, Home chores 23%, Social 15%, Others 0%]", rows(standing).toString());

        // Closing the charts leads back to the main screen.
        host.tap("close_container").run(300);
        assertTrue(host.current instanceof MainActivity);
    }

    /** The page that the ViewPager2 of the screen's fragment of that class shows. */
    static View shownPage(android.app.Activity activity, Class<? extends Fragment> type) {
        // The first fragment of the requested class wins, and only the activity's top-level
        // fragments are searched.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                ViewPager2 pager = fragment.requireView().findViewById(R.id.vp_tabs);
                // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which
                // equals the position while the adapter keeps the default ids.
                return fragment.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()).requireView();
            }
        }
        // Fails the calling test when the screen has no fragment of that class.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The rows of the page's shown list: a row's texts, stars and house image. */
    static List<String> rows(View view) {
        // Walks the tree depth first and gathers the rows of every shown RecyclerView in view
        // order.
        List<String> rows = new ArrayList<>();
        if (view instanceof RecyclerView && view.isShown()) {
            // Only laid-out children are read, so rows scrolled out of view are missing from the
            // result.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                StringBuilder row = new StringBuilder();
                describe(((ViewGroup) view).getChildAt(i), row);
                // describe puts a space before each item, and substring(1) drops the first one.
                // Texts "A" and "3" give "A 3".
                rows.add(row.substring(1));
            }
        } else if (view instanceof ViewGroup) {
            // A hidden list is still searched here, but its children are hidden too, so it adds
            // nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows.addAll(rows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return rows;
    }

    private static void describe(View view, StringBuilder row) {
        // A hidden view and everything under it are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and other TextView subclasses are read by their text.
            row.append(' ').append(((TextView) view).getText());
        } else if (view instanceof RatingBar) {
            // The rating is cut to an int, so 2.5 stars read as 2.
            row.append(' ').append((int) ((RatingBar) view).getRating());
        } else if (view.getId() == R.id.progress) {
            // Robolectric's drawable shadow gives the resource id the image was made from, and its
            // entry name, such as house_seven, is added to the row.
            int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            row.append(' ').append(view.getResources().getResourceEntryName(image));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }

    /** The good/bad pie of a weekly or monthly page, or "no data" when the page says so. */
    static String slices(View page) {
        // When the no-data container is shown, the pie is not read.
        if (page.findViewById(R.id.no_data_found_container).isShown()) {
            return "no data";
        }
        PieChart pie = page.findViewById(R.id.empty_chart);
        List<String> slices = new ArrayList<>();
        for (int i = 0; i < pie.getData().getDataSet().getEntryCount(); i++) {
            PieEntry entry = pie.getData().getDataSet().getEntryForIndex(i);
            // Values are rounded, so 13.0 reads as "Positives=13".
            slices.add(entry.getLabel() + "=" + Math.round(entry.getValue()));
        }
        return slices.toString();
    }

    /** The bars of the standing page. */
    static String bars(View page) {
        // Only the first data set is read, with its y values in entry order.
        IDataSet<?> set = ((BarChart) page.findViewById(R.id.bar_chart)).getData().getDataSetByIndex(0);
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            values.add(set.getEntryForIndex(i).getY());
        }
        return values.toString();
    }
}
