/*
 * Maps layout resource ids and root-view tags to the binding classes for this package's 31
 * layouts. getDataBinder translates a layout resource id into a small private index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view carries the matching tag string and
 * constructs the binding for that layout; any id not in the table yields null. getLayoutId goes
 * the other way, from a tag string to the layout resource id, through a separate string-keyed map,
 * and convertBrIdToString resolves binding-variable ids through a one-entry table. The two lookup
 * tables and the switch in getDataBinder must list the same layouts with the same tags, or a
 * layout will be found by one path and rejected by the other.
 */
package com.fendalor.testahel.child;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.databinding.ActivityMainBindingImpl;
import com.fendalor.testahel.child.databinding.ActivityPrizeDetailsBindingImpl;
import com.fendalor.testahel.child.databinding.ActivityWishListBindingImpl;
import com.fendalor.testahel.child.databinding.FragmentChildRewardsBindingImpl;
import com.fendalor.testahel.child.databinding.FragmentChildStickersBindingImpl;
import com.fendalor.testahel.child.databinding.FragmentFilterBottomSheetBindingImpl;
import com.fendalor.testahel.child.databinding.FragmentGoalsStatisticsBindingImpl;
import com.fendalor.testahel.child.databinding.FragmentGoodBehaviorsStatisticsBindingImpl;
import com.fendalor.testahel.child.databinding.FragmentMarketplaceBindingImpl;
import com.fendalor.testahel.child.databinding.FragmentMessageBottomSheetBindingImpl;
import com.fendalor.testahel.child.databinding.FragmentNewStatisticsBindingImpl;
import com.fendalor.testahel.child.databinding.FragmentPrizeImageBindingImpl;
import com.fendalor.testahel.child.databinding.FragmentSkillsStatisticsBindingImpl;
import com.fendalor.testahel.child.databinding.FragmentVariantsBottomSheetBindingImpl;
import com.fendalor.testahel.child.databinding.FragmentWishListBindingImpl;
import com.fendalor.testahel.child.databinding.LayoutAlertDialogBindingImpl;
import com.fendalor.testahel.child.databinding.LayoutStickerDialogBindingImpl;
import com.fendalor.testahel.child.databinding.ListFilterItemBindingImpl;
import com.fendalor.testahel.child.databinding.ListGoalStatisticsBindingImpl;
import com.fendalor.testahel.child.databinding.ListGoodBehaviorStatisticBindingImpl;
import com.fendalor.testahel.child.databinding.ListMostBoughtPrizeItemBindingImpl;
import com.fendalor.testahel.child.databinding.ListMostBoughtPrizeRecyclerItemBindingImpl;
import com.fendalor.testahel.child.databinding.ListPrizeItemBindingImpl;
import com.fendalor.testahel.child.databinding.ListSkillStatisticBindingImpl;
import com.fendalor.testahel.child.databinding.ListTrendingHeaderItemBindingImpl;
import com.fendalor.testahel.child.databinding.ListVariantItemBindingImpl;
import com.fendalor.testahel.child.databinding.ListWishItemBindingImpl;
import com.fendalor.testahel.child.databinding.LoginFragmentBindingImpl;
import com.fendalor.testahel.child.databinding.StatisticsFragmentBindingImpl;
import com.fendalor.testahel.child.databinding.StickerItemBindingImpl;
import com.fendalor.testahel.child.databinding.ToolbarContainerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract; every field is static, so all lookup state is
 * built once per class initialization and shared by every instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout indices run from 1 to 31 with no gaps or repeats. They must stay above zero
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a layout
   * it does not handle. A new layout needs a fresh number here, an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch and a tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYPRIZEDETAILS = 2;

  private static final int LAYOUT_ACTIVITYWISHLIST = 3;

  private static final int LAYOUT_FRAGMENTCHILDREWARDS = 4;

  private static final int LAYOUT_FRAGMENTCHILDSTICKERS = 5;

  private static final int LAYOUT_FRAGMENTFILTERBOTTOMSHEET = 6;

  private static final int LAYOUT_FRAGMENTGOALSSTATISTICS = 7;

  private static final int LAYOUT_FRAGMENTGOODBEHAVIORSSTATISTICS = 8;

  private static final int LAYOUT_FRAGMENTMARKETPLACE = 9;

  private static final int LAYOUT_FRAGMENTMESSAGEBOTTOMSHEET = 10;

  private static final int LAYOUT_FRAGMENTNEWSTATISTICS = 11;

  private static final int LAYOUT_FRAGMENTPRIZEIMAGE = 12;

  private static final int LAYOUT_FRAGMENTSKILLSSTATISTICS = 13;

  private static final int LAYOUT_FRAGMENTVARIANTSBOTTOMSHEET = 14;

  private static final int LAYOUT_FRAGMENTWISHLIST = 15;

  private static final int LAYOUT_LAYOUTALERTDIALOG = 16;

  private static final int LAYOUT_LAYOUTSTICKERDIALOG = 17;

  private static final int LAYOUT_LISTFILTERITEM = 18;

  private static final int LAYOUT_LISTGOALSTATISTICS = 19;

  private static final int LAYOUT_LISTGOODBEHAVIORSTATISTIC = 20;

  private static final int LAYOUT_LISTMOSTBOUGHTPRIZEITEM = 21;

  private static final int LAYOUT_LISTMOSTBOUGHTPRIZERECYCLERITEM = 22;

  private static final int LAYOUT_LISTPRIZEITEM = 23;

  private static final int LAYOUT_LISTSKILLSTATISTIC = 24;

  private static final int LAYOUT_LISTTRENDINGHEADERITEM = 25;

  private static final int LAYOUT_LISTVARIANTITEM = 26;

  private static final int LAYOUT_LISTWISHITEM = 27;

  private static final int LAYOUT_LOGINFRAGMENT = 28;

  private static final int LAYOUT_STATISTICSFRAGMENT = 29;

  private static final int LAYOUT_STICKERITEM = 30;

  /**
   * Highest index; it matches the entry count and the initial capacity of 31 given to both lookup
   * tables.
   */
  private static final int LAYOUT_TOOLBARCONTAINER = 31;

  /**
   * Translates R.layout resource ids, which are arbitrary ints, into the dense 1..31 indices that
   * the switch in getDataBinder dispatches on; capacity 31 fits every entry put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Filled once when the class initializes, before any override can run. Every resource id here
    // must also appear as a value in InnerLayoutIdLookup so that tag lookup and binder creation
    // agree. For example, R.layout.activity_main is stored against 1, so getDataBinder with that
    // id reaches the LAYOUT_ACTIVITYMAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prize_details, LAYOUT_ACTIVITYPRIZEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wish_list, LAYOUT_ACTIVITYWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_rewards, LAYOUT_FRAGMENTCHILDREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_stickers, LAYOUT_FRAGMENTCHILDSTICKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_bottom_sheet, LAYOUT_FRAGMENTFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goals_statistics, LAYOUT_FRAGMENTGOALSSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_good_behaviors_statistics, LAYOUT_FRAGMENTGOODBEHAVIORSSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marketplace, LAYOUT_FRAGMENTMARKETPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_bottom_sheet, LAYOUT_FRAGMENTMESSAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_statistics, LAYOUT_FRAGMENTNEWSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prize_image, LAYOUT_FRAGMENTPRIZEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skills_statistics, LAYOUT_FRAGMENTSKILLSSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_variants_bottom_sheet, LAYOUT_FRAGMENTVARIANTSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wish_list, LAYOUT_FRAGMENTWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert_dialog, LAYOUT_LAYOUTALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sticker_dialog, LAYOUT_LAYOUTSTICKERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_filter_item, LAYOUT_LISTFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goal_statistics, LAYOUT_LISTGOALSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_good_behavior_statistic, LAYOUT_LISTGOODBEHAVIORSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_most_bought_prize_item, LAYOUT_LISTMOSTBOUGHTPRIZEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_most_bought_prize_recycler_item, LAYOUT_LISTMOSTBOUGHTPRIZERECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_prize_item, LAYOUT_LISTPRIZEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_skill_statistic, LAYOUT_LISTSKILLSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_trending_header_item, LAYOUT_LISTTRENDINGHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_variant_item, LAYOUT_LISTVARIANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_wish_item, LAYOUT_LISTWISHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_fragment, LAYOUT_STATISTICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_item, LAYOUT_STICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_container, LAYOUT_TOOLBARCONTAINER);
  }

  /**
   * Builds the binding for a single-root layout: the layout id picks the case, and the root view's
   * tag must equal that layout's expected string. Each successful call constructs a new binding
   * object from the given component and view. It returns null, not an exception, when layoutId
   * belongs to no layout in this table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing keys come back as 0, so an id that is not in the table falls through to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be in the table, so views of other layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root for one of these layouts throws here instead of returning null, even
        // though its id matched.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, written as layout/ plus the layout name plus _0.
      // There is no default branch, but every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a
      // case, and each case either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the string literal, so a tag that is not a String, or a String
          // with different text, never matches and lands on the throw below rather than failing
          // with a ClassCastException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message concatenates the tag, so a tag object shows up through its toString. A
          // wrong tag gives an IllegalArgumentException, while a missing tag gives the
          // RuntimeException above.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIZEDETAILS: {
          if ("layout/activity_prize_details_0".equals(tag)) {
            return new ActivityPrizeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prize_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWISHLIST: {
          if ("layout/activity_wish_list_0".equals(tag)) {
            return new ActivityWishListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wish_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILDREWARDS: {
          if ("layout/fragment_child_rewards_0".equals(tag)) {
            return new FragmentChildRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILDSTICKERS: {
          if ("layout/fragment_child_stickers_0".equals(tag)) {
            return new FragmentChildStickersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_stickers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERBOTTOMSHEET: {
          if ("layout/fragment_filter_bottom_sheet_0".equals(tag)) {
            return new FragmentFilterBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOALSSTATISTICS: {
          if ("layout/fragment_goals_statistics_0".equals(tag)) {
            return new FragmentGoalsStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goals_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODBEHAVIORSSTATISTICS: {
          if ("layout/fragment_good_behaviors_statistics_0".equals(tag)) {
            return new FragmentGoodBehaviorsStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_good_behaviors_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETPLACE: {
          if ("layout/fragment_marketplace_0".equals(tag)) {
            return new FragmentMarketplaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marketplace is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEBOTTOMSHEET: {
          if ("layout/fragment_message_bottom_sheet_0".equals(tag)) {
            return new FragmentMessageBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSTATISTICS: {
          if ("layout/fragment_new_statistics_0".equals(tag)) {
            return new FragmentNewStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIZEIMAGE: {
          if ("layout/fragment_prize_image_0".equals(tag)) {
            return new FragmentPrizeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prize_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSKILLSSTATISTICS: {
          if ("layout/fragment_skills_statistics_0".equals(tag)) {
            return new FragmentSkillsStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_skills_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVARIANTSBOTTOMSHEET: {
          if ("layout/fragment_variants_bottom_sheet_0".equals(tag)) {
            return new FragmentVariantsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_variants_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWISHLIST: {
          if ("layout/fragment_wish_list_0".equals(tag)) {
            return new FragmentWishListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wish_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALERTDIALOG: {
          if ("layout/layout_alert_dialog_0".equals(tag)) {
            return new LayoutAlertDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTICKERDIALOG: {
          if ("layout/layout_sticker_dialog_0".equals(tag)) {
            return new LayoutStickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sticker_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFILTERITEM: {
          if ("layout/list_filter_item_0".equals(tag)) {
            return new ListFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTGOALSTATISTICS: {
          if ("layout/list_goal_statistics_0".equals(tag)) {
            return new ListGoalStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_goal_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTGOODBEHAVIORSTATISTIC: {
          if ("layout/list_good_behavior_statistic_0".equals(tag)) {
            return new ListGoodBehaviorStatisticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_good_behavior_statistic is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTMOSTBOUGHTPRIZEITEM: {
          if ("layout/list_most_bought_prize_item_0".equals(tag)) {
            return new ListMostBoughtPrizeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_most_bought_prize_item is invalid. Received: " + tag);
        }
        // This layout and list_most_bought_prize_item are separate layouts with separate tags and
        // bindings. Their tags differ only by the recycler part, so a view tagged for one that is
        // passed with the other's id throws.
        case  LAYOUT_LISTMOSTBOUGHTPRIZERECYCLERITEM: {
          if ("layout/list_most_bought_prize_recycler_item_0".equals(tag)) {
            return new ListMostBoughtPrizeRecyclerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_most_bought_prize_recycler_item is invalid. Received: " + tag);
        }
        // Example: layoutId R.layout.list_prize_item maps to 23 and arrives here. A root tagged
        // layout/list_prize_item_0 gets a ListPrizeItemBindingImpl, while a root tagged
        // layout/list_wish_item_0 throws, even though that tag is valid for case 27.
        case  LAYOUT_LISTPRIZEITEM: {
          if ("layout/list_prize_item_0".equals(tag)) {
            return new ListPrizeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_prize_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSKILLSTATISTIC: {
          if ("layout/list_skill_statistic_0".equals(tag)) {
            return new ListSkillStatisticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_skill_statistic is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTTRENDINGHEADERITEM: {
          if ("layout/list_trending_header_item_0".equals(tag)) {
            return new ListTrendingHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_trending_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVARIANTITEM: {
          if ("layout/list_variant_item_0".equals(tag)) {
            return new ListVariantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_variant_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTWISHITEM: {
          if ("layout/list_wish_item_0".equals(tag)) {
            return new ListWishItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_wish_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STATISTICSFRAGMENT: {
          if ("layout/statistics_fragment_0".equals(tag)) {
            return new StatisticsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for statistics_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKERITEM: {
          if ("layout/sticker_item_0".equals(tag)) {
            return new StickerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sticker_item is invalid. Received: " + tag);
        }
        // Last case; a layout added to the lookup table without a case here would pass the
        // tag-null check and then fall out of the switch to return null.
        case  LAYOUT_TOOLBARCONTAINER: {
          if ("layout/toolbar_container_0".equals(tag)) {
            return new ToolbarContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_container is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when INTERNAL_LAYOUT_ID_LOOKUP has no entry for layoutId, because every case
    // either returns or throws.
    return null;
  }

  /**
   * Array overload that takes a layout's root views together and reads the tag only from the first
   * one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-for-missing rule as the single-view overload, so unknown ids skip straight
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws here; this is the only way this
        // overload fails instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so for every id in the table, once the first view has a tag,
      // control falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id, the inverse of the tag checks
   * in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also give null here, and so 0. This check returns before
    // InnerLayoutIdLookup is touched, so its table is not built for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its static initializer, so the 31-entry map
    // is built on the first non-null lookup rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A hit is unboxed and a miss returns 0. Example: layout/sticker_item_0 yields
    // R.layout.sticker_item, while layout/sticker_item_1 or a bare sticker_item yields 0, because
    // keys must match exactly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding-variable id to its name through InnerBrLookup, which is built on the first
   * call.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so only id 0 resolves (to _all) and every
    // other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one dependency, the androidx.databinding.library.baseAdapters mapper. Each call builds
   * a new list holding a new instance of it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names keyed by id. As a nested class, its table is built only on first
   * use by convertBrIdToString; capacity 1 covers the single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so convertBrIdToString returns null for any other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keeps the tag-to-layout map in its own nested class so that it is initialized lazily, on the
   * first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that the cases in getDataBinder accept, and values are
     * R.layout ids; there is one entry per layout, 31 in all.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key must be character for character the literal in the matching getDataBinder case,
      // and each value the resource id used in INTERNAL_LAYOUT_ID_LOOKUP. Otherwise getLayoutId
      // can return an id whose binder then rejects the tag, or 0 for a tag that getDataBinder
      // accepts.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_prize_details_0", R.layout.activity_prize_details);
      sKeys.put("layout/activity_wish_list_0", R.layout.activity_wish_list);
      sKeys.put("layout/fragment_child_rewards_0", R.layout.fragment_child_rewards);
      sKeys.put("layout/fragment_child_stickers_0", R.layout.fragment_child_stickers);
      sKeys.put("layout/fragment_filter_bottom_sheet_0", R.layout.fragment_filter_bottom_sheet);
      sKeys.put("layout/fragment_goals_statistics_0", R.layout.fragment_goals_statistics);
      sKeys.put("layout/fragment_good_behaviors_statistics_0", R.layout.fragment_good_behaviors_statistics);
      sKeys.put("layout/fragment_marketplace_0", R.layout.fragment_marketplace);
      sKeys.put("layout/fragment_message_bottom_sheet_0", R.layout.fragment_message_bottom_sheet);
      sKeys.put("layout/fragment_new_statistics_0", R.layout.fragment_new_statistics);
      sKeys.put("layout/fragment_prize_image_0", R.layout.fragment_prize_image);
      sKeys.put("layout/fragment_skills_statistics_0", R.layout.fragment_skills_statistics);
      sKeys.put("layout/fragment_variants_bottom_sheet_0", R.layout.fragment_variants_bottom_sheet);
      sKeys.put("layout/fragment_wish_list_0", R.layout.fragment_wish_list);
      sKeys.put("layout/layout_alert_dialog_0", R.layout.layout_alert_dialog);
      sKeys.put("layout/layout_sticker_dialog_0", R.layout.layout_sticker_dialog);
      sKeys.put("layout/list_filter_item_0", R.layout.list_filter_item);
      sKeys.put("layout/list_goal_statistics_0", R.layout.list_goal_statistics);
      sKeys.put("layout/list_good_behavior_statistic_0", R.layout.list_good_behavior_statistic);
      sKeys.put("layout/list_most_bought_prize_item_0", R.layout.list_most_bought_prize_item);
      sKeys.put("layout/list_most_bought_prize_recycler_item_0", R.layout.list_most_bought_prize_recycler_item);
      sKeys.put("layout/list_prize_item_0", R.layout.list_prize_item);
      sKeys.put("layout/list_skill_statistic_0", R.layout.list_skill_statistic);
      sKeys.put("layout/list_trending_header_item_0", R.layout.list_trending_header_item);
      sKeys.put("layout/list_variant_item_0", R.layout.list_variant_item);
      sKeys.put("layout/list_wish_item_0", R.layout.list_wish_item);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/statistics_fragment_0", R.layout.statistics_fragment);
      sKeys.put("layout/sticker_item_0", R.layout.sticker_item);
      sKeys.put("layout/toolbar_container_0", R.layout.toolbar_container);
    }
  }
}
