/*
 * Tests what the statistics pages show for rows written straight into the default Realm: the tab's
 * counts per behaviour, the goals' house images, the weekly and monthly pies, the general shares
 * and the standing bars. Each test builds rows with the private builders, and each builder writes
 * its row in a transaction of its own. Pages are then mounted alone in a bare AppCompatActivity
 * through page, or inside StatisticsActivity through charts and tap, and read with the static
 * helpers of StatisticsTest. The main looper is drained after every mount, click and database
 * change so that views have caught up before an assert. The English locale is set before each
 * test, and the Realm opened with the test object is closed after it.
 */
package com.fendalor.testahel.child.ui;

import static com.fendalor.testahel.child.ui.StatisticsTest.rows;
import static com.fendalor.testahel.child.ui.StatisticsTest.shownPage;
import static com.fendalor.testahel.child.ui.StatisticsTest.slices;
import static com.fendalor.testahel.child.ui.StatisticsTest.bars;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.ChildBehavior;
import com.fendalor.testahel.child.data.model.ChildGoal;
import com.fendalor.testahel.child.data.model.ChildSkill;
import com.fendalor.testahel.child.data.model.SuggestedBehaviorCategory;
import com.fendalor.testahel.child.ui.activity.StatisticsActivity;
import com.fendalor.testahel.child.ui.fragment.GoalsStatisticsFragment;
import com.fendalor.testahel.child.ui.fragment.GoodBehaviorsStatisticsFragment;
import com.fendalor.testahel.child.ui.fragment.SkillsStatisticsFragment;
import com.fendalor.testahel.child.ui.fragment.StatisticsFragment;
import com.fendalor.testahel.child.utils.LocaleHelper;
import com.fendalor.testahel.child.utils.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.UUID;

/**
 * The rules under the statistics screens, on rows put in the local database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class StatisticsRulesTest {

    /**
     * One day in seconds, the unit of every time handed to the builders below.
     */
    private static final long DAY = 86400;
    /** The tab counts what was assigned after this: the start of today, 30 days back. */
    private final long cutoff = Utils.getStartTimeOfDay() - 30 * DAY;
    /**
     * Taken once, so all rows of a test and its expected numbers share one instant.
     */
    private final long now = Utils.getTime();
    /**
     * Opened when the test object is built and closed in close, so every builder and delete in a
     * test uses this one instance.
     */
    private final Realm realm = Realm.getDefaultInstance();

    @Before
    public void english() {
        // The expected strings are the English ones, so names are read from the nameEn fields.
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "en");
    }

    @After
    public void close() {
        realm.close();
    }

    @Test
    public void theTabCountsEachBehaviourOfThe30DaysAndShowsTheFirstFive() {
        // One second after the cut-off, so this row is inside the 30 days.
        behavior("A", "good", 5, 1, cutoff + 1);
        // Exactly at the cut-off, this row is left out, so the bound is strict.
        behavior("Old", "good", 5, 1, cutoff);
        // The only bad row sits at the cut-off, so the negatives page has nothing to show.
        behavior("Bad old", "bad", -5, 1, cutoff);
        behavior("B", "good", 5, 1, now - 3 * DAY);
        behavior("A", "good", 5, 1, now - 2 * DAY);
        for (int i = 0; i < 4; i++) {
            // C, D, E and F are one second apart, so C is newest and their order is fixed.
            behavior("CDEF".substring(i, i + 1), "good", 5, 1, now - DAY - i);
        }
        // A is assigned at cutoff + 1, now - 2 days and now, which gives a count of 3, and its
        // newest assignment puts it first.
        behavior("A", "good", 5, 1, now);
        // A skill exactly at the cut-off, so the skills page stays empty.
        skill("Skill old", cutoff);

        // Rows come newest first by each behaviour's latest assignment: A, then C to F. B, last
        // assigned 3 days ago, would be sixth and is not shown.
        assertEquals("[A 3, C 1, D 1, E 1, F 1]", rows(page(GoodBehaviorsStatisticsFragment.newInstance("good"))).toString());
        View bad = page(GoodBehaviorsStatisticsFragment.newInstance("bad"));
        assertEquals("No negative behaviours in the last 30 days", ((TextView) bad.findViewById(R.id.no_date_text)).getText().toString());
        // The link to the detailed charts stays visible even when the page has no rows.
        assertTrue(bad.findViewById(R.id.see_details).isShown());
        assertTrue(page(SkillsStatisticsFragment.newInstance()).findViewById(R.id.no_data_found_container).isShown());
    }

    @Test
    public void goalsShowTheHouseOfTheirPercentage() {
        // Each goal is a day older than the one below it, so the list reads from Almost down to
        // Zero, with Done last.
        goal("Zero", 0, now - 4 * DAY);
        goal("Eleven", 11, now - 3 * DAY);
        goal("Half", 50, now - 2 * DAY);
        goal("Almost", 93, now - DAY);
        goal("Done", 100, cutoff + 1);
        // At the cut-off, so this goal is not listed.
        goal("Old", 100, cutoff);
        // The page is mounted once and the same view is checked again after the delete below.
        View goals = page(GoalsStatisticsFragment.newInstance());
        // 0 % has no house of its own and keeps the row's first image.
        assertEquals("[Almost house_six, Half house_three, Eleven house_one, Zero house_one, Done house_seven]",
                rows(goals).toString());

        // Deleting every goal while the page is showing checks that the page follows database
        // changes instead of reading once.
        realm.executeTransaction(r -> r.delete(ChildGoal.class));
        idle();
        assertTrue(goals.findViewById(R.id.no_data_found_container).isShown());
    }

    @Test
    public void weeklyAndMonthlyPiesSumThePointsOfTheirPeriod() {
        // Last 7 days: 5 + 5 from A plus 3 from C gives Positives 13, and B's -4 is shown as
        // Negatives 4.
        behavior("A", "good", 5, 1, now - DAY);
        behavior("A", "good", 5, 1, now - 2 * DAY);
        behavior("B", "bad", -4, 1, now - 3 * DAY);
        // 600 seconds inside the 7 days, while D is 600 seconds outside them.
        behavior("C", "good", 3, 1, now - 7 * DAY + 600);
        // Over the month D's 7 and E's -2 are added: Positives 20 and Negatives 6.
        behavior("D", "good", 7, 1, now - 7 * DAY - 600);
        behavior("E", "bad", -2, 1, now - 20 * DAY);
        // Inside the tab's 30 days, older than the last 30 days counted from now.
        behavior("F", "good", 50, 1, cutoff + 1);
        // One activity serves the whole test, and each tap switches its shown page.
        Activity charts = charts();
        assertEquals("[Positives=13, Negatives=4]", slices(tap(charts, R.id.weekly_btn)));
        assertEquals("[Positives=20, Negatives=6]", slices(tap(charts, R.id.monthly_btn)));

        // Removes A, A, B and C, whose created_at is within the last 7 days. D, E and F stay,
        // which leaves the month at 7 and 2 and the week with nothing.
        realm.executeTransaction(r -> r.where(ChildBehavior.class).greaterThan(ChildBehavior.COLUMN_CREATED_AT, now - 7 * DAY)
                .findAll().deleteAllFromRealm());
        idle();
        assertEquals("[Positives=7, Negatives=2]", slices(tap(charts, R.id.monthly_btn)));
        assertEquals("no data", slices(tap(charts, R.id.weekly_btn)));
    }

    @Test
    public void standingHasABarPerCategoryWithPointsAndAnOthersBar() {
        // Categories 1 to 3. Health gets no behaviour.
        category(1, "Manners", "#4CAF50", 3);
        category(2, "Studies", "#2196F3", 2);
        category(3, "Health", "#FF9800", 1);
        behavior("A", "good", 6, 1, now - 3 * DAY);
        behavior("A", "good", 6, 1, now - 2 * DAY);
        behavior("B", "bad", -4, 2, now - DAY);
        // A behaviour with no category, which the standing page counts under Others.
        behavior("C", "good", 4, null, now);
        Activity charts = charts();
        // Each behaviour's share of all 20 points, newest first.
        assertEquals("[C 20%, B 20%, A 60%]", rows(tap(charts, R.id.general_btn)).toString());

        View standing = tap(charts, R.id.standing_btn);
        // Manners, Studies and Others. Health has no points and gets no bar, though it has a row
        // at 0%.
        assertEquals("[60.0, 20.0, 20.0]", bars(standing));
        BarDataSet set = (BarDataSet) ((BarChart) standing.findViewById(R.id.bar_chart)).getData().getDataSetByIndex(0);
        // The second bar, Studies, takes its category's colour.
        assertEquals(Color.parseColor("#2196F3"), set.getColor(1));
        // The third bar, Others, has a colour that none of the categories carries.
        assertEquals(Color.parseColor("#52c1e2"), set.getColor(2));
        assertEquals("[Manners 60%, Studies 20%, Health 0%, Others 20%]", rows(standing).toString());

        // A new category, then a new behaviour, sum everything once again, with one bar each.
        category(4, "Sports", "#9C27B0", 0);
        // Lets the page react to the new category before its rows are read.
        idle();
        assertEquals("[Manners 60%, Studies 20%, Health 0%, Sports 0%, Others 20%]", rows(standing).toString());
        // D's 10 points raise the total to 30: Manners 12/30 is 40, Studies 4/30 is 13, Sports
        // 10/30 is 33 and Others 4/30 is 13.
        behavior("D", "good", 10, 4, now);
        idle();
        // Bar values are whole numbers, so 4/30 shows as 13.0, not 13.3.
        assertEquals("[40.0, 13.0, 33.0, 13.0]", bars(standing));
        assertEquals("[Manners 40%, Studies 13%, Health 0%, Sports 33%, Others 13%]", rows(standing).toString());
    }

    private void behavior(String name, String type, int points, Integer category, long at) {
        ChildBehavior behavior = new ChildBehavior();
        // A random id makes every call a new row, even when the name repeats.
        behavior.setId(UUID.randomUUID().toString());
        // The behaviour id and the English name are both the given name, so rows with the same
        // name match on either field.
        behavior.setBehaviorId(name);
        behavior.setNameEn(name);
        behavior.setType(type);
        behavior.setPoints(points);
        behavior.setCategoryId(category);
        behavior.setIsActive(1);
        behavior.setAssignedAt(at);
        // created_at equals assigned_at, so a row falls on the same side of a window whichever
        // field a page reads. The delete in the pie test filters on created_at.
        behavior.setCreatedAt(at);
        realm.executeTransaction(r -> r.insertOrUpdate(behavior));
    }

    private void skill(String name, long at) {
        ChildSkill skill = new ChildSkill();
        // The id is the name, so a second skill with the same name would replace the first.
        skill.setId(name);
        skill.setNameEn(name);
        skill.setIsActive(1);
        skill.setAssignedAt(at);
        realm.executeTransaction(r -> r.insertOrUpdate(skill));
    }

    private void goal(String name, int percentage, long at) {
        ChildGoal goal = new ChildGoal();
        // As with skills, the name is the id, so each goal name must be unique within a test.
        goal.setId(name);
        goal.setNameEn(name);
        goal.setPercentage(percentage);
        goal.setIsActive(1);
        goal.setAssignedAt(at);
        realm.executeTransaction(r -> r.insertOrUpdate(goal));
    }

    private void category(int id, String name, String color, long createdAt) {
        SuggestedBehaviorCategory category = new SuggestedBehaviorCategory();
        category.setId(id);
        category.setNameEn(name);
        category.setColor(color);
        category.setIsActive(1);
        // created_at is a small number here. Categories 1 to 4 carry 3, 2, 1 and 0.
        category.setCreatedAt(createdAt);
        realm.executeTransaction(r -> r.insertOrUpdate(category));
    }

    /** A page of the statistics tab, shown on its own. */
    private View page(Fragment page) {
        // A bare activity, so the page is seen without the tabs or the rest of the statistics
        // screen around it.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, and idle then runs whatever it posted before
        // its view is returned.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return page.requireView();
    }

    private Activity charts() {
        // setup drives the activity to resumed, and idle lets its pages fill before any tap.
        Activity charts = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        idle();
        return charts;
    }

    /** Taps a segment of the charts and gives the page it shows. */
    private static View tap(Activity charts, int button) {
        // Clicking and then draining the looper lets the pager switch before the shown page is
        // looked up.
        charts.findViewById(button).performClick();
        idle();
        return shownPage(charts, StatisticsFragment.class);
    }

    private static void idle() {
        // Runs everything queued on the main looper, including the work posted by database change
        // listeners.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
