/*
 * Inflates each named layout with the data-binding library inside a bare Robolectric activity. For
 * each one it checks that a binding comes back, that its class is the Impl whose name follows from
 * the layout name, and that every public instance field of the generated parent class is set. A
 * second test sets one layout as an activity's content and checks that its included toolbar
 * binding is wired under the root.
 */
package com.fendalor.testahel.child.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Every data-binding layout inflates through DataBindingUtil into its Impl with all its bound views set.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsBindTest {

    /**
     * Resource names, not ids: each is resolved at run time with getIdentifier, so a name with no
     * layout resource fails the loop under that name.
     */
    private static final String[] LAYOUTS = {"activity_main", "activity_prize_details", "activity_wish_list",
            "fragment_child_rewards", "fragment_child_stickers", "fragment_filter_bottom_sheet",
            "fragment_goals_statistics", "fragment_good_behaviors_statistics", "fragment_marketplace",
            "fragment_message_bottom_sheet", "fragment_new_statistics", "fragment_prize_image",
            "fragment_skills_statistics", "fragment_variants_bottom_sheet", "fragment_wish_list", "layout_alert_dialog",
            "layout_sticker_dialog", "list_filter_item", "list_goal_statistics", "list_good_behavior_statistic",
            "list_most_bought_prize_item", "list_most_bought_prize_recycler_item", "list_prize_item",
            "list_skill_statistic", "list_trending_header_item", "list_variant_item", "list_wish_item",
            "login_fragment", "statistics_fragment", "sticker_item", "toolbar_container"};

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void everyLayoutBindsAllItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The theme is applied before any inflation, since the layouts' views may resolve theme
        // attributes while being built.
        activity.setTheme(R.style.AppTheme);
        for (String layout : LAYOUTS) {
            int id = activity.getResources().getIdentifier(layout, "layout", activity.getPackageName());
            // Null parent and attachToParent false leave the root detached, which is enough to
            // create and bind every view.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(layout, binding);
            String impl = binding.getClass().getSimpleName();
            // For example, list_prize_item gives ListPrizeItem through camel, so the expected
            // class is ListPrizeItemBindingImpl.
            assertEquals(layout, camel(layout) + "BindingImpl", impl);
            // The Impl's superclass is the generated binding class that declares the bound view
            // fields; fields declared only on the Impl are not checked.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                // Static members are skipped, so only the per-instance view fields must be
                // non-null.
                if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(layout + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    @Test
    public void prizeDetailsBindsItsToolbar() {
        ActivityPrizeDetailsBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_prize_details);
        assertNotNull(binding.toolbar.closeContainer);
        assertNotNull(binding.toolbar.tvTitle);
        // The included toolbar's root must sit directly under the activity layout's root.
        assertEquals(binding.toolbar.getRoot().getParent(), binding.getRoot());
    }

    /**
     * Turns a snake_case layout name into the PascalCase prefix of its binding class by
     * uppercasing the first character of each underscore-separated part, e.g. fragment_wish_list
     * becomes FragmentWishList.
     */
    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
