/*
 * Hosts a three-page rewards screen. A segmented button group drives a ViewPager2 whose swiping is
 * turned off, and it shows one of three arrow markers for the chosen page. A TabLayout bound
 * through TabLayoutMediator titles the pages, and its custom tab labels are recolored when a tab
 * is selected. The toolbar opens the settings, wish list and notification screens. A notification
 * dot is set from a stored flag in onStart, and a local broadcast received between onStart and
 * onStop can also turn it on. In onResume, a reward notification type on the host activity's
 * intent jumps to the third page, and the extra is then removed.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alimaddi.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.Notification;
import com.fendalor.testahel.child.ui.activity.NotificationActivity;
import com.fendalor.testahel.child.ui.activity.SettingActivity;
import com.fendalor.testahel.child.ui.activity.WishListActivity;
import com.fendalor.testahel.child.ui.adapter.TabsAdapter;
import com.fendalor.testahel.child.ui.widget.BaseActivity;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.NotificationUtils;
import com.fendalor.testahel.child.utils.SharedPrefHelper;

public class RewardsContainerFragment extends BaseFragment implements View.OnClickListener {

    private TabLayout tabs;
    private ViewPager2 vpTabs;
    private TabsAdapter tabsAdapter;
    private TextView notificationDot;
    /**
     * Created once with the fragment and reused for every register and unregister pair. It is an
     * inner class so that it can reach notificationDot.
     */
    private NotificationReceiver notificationReceiver = new NotificationReceiver();

    private SegmentedButtonGroup segmentedButtonGroup;

    /**
     * Each branch of the position listener leaves exactly one arrow VISIBLE and the other two
     * INVISIBLE, so the hidden arrows keep their layout space.
     */
    private View giftsArrow, rewardsArrow, assignedArrow;


    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so the dot reacts to broadcasts only
        // while the fragment is started. While the fragment is stopped, the stored flag read below
        // is the only source for the dot.
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(notificationReceiver, new IntentFilter(NotificationUtils.NOTIFICATION_RECEIVED));
        // notificationDot is bound in initViews during onCreateView, which runs before onStart, so
        // it is set by this point.
        boolean showDot = SharedPrefHelper.getSharedBoolean(requireContext(), SharedPrefHelper.SHOW_NOTIFICATION_DOT);
        if (showDot)
            notificationDot.setVisibility(View.VISIBLE);
        else
            notificationDot.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads the host activity's launch intent, not this fragment's arguments.
        String type = requireActivity().getIntent().getStringExtra(BaseActivity.EXTRA_NOTIFICATION_TYPE);
        // A null or empty type leaves the current page as it is, and only the REWARD type changes
        // anything.
        if (type != null && !type.isEmpty()) {
            if (type.equals(Notification.NotificationType.REWARD.getValue())) {
                // Repeats the case 2 steps of the position listener directly: segmented position,
                // page 2, and only the assigned arrow shown.
                segmentedButtonGroup.setPosition(2, false);
                vpTabs.setCurrentItem(2);
                giftsArrow.setVisibility(View.INVISIBLE);
                rewardsArrow.setVisibility(View.INVISIBLE);
                assignedArrow.setVisibility(View.VISIBLE);

            }
        }
        // Removing the extra on every resume means a later resume, such as returning from
        // settings, does not force page 2 again.
        requireActivity().getIntent().removeExtra(BaseActivity.EXTRA_NOTIFICATION_TYPE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Balances the registration in onStart.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(notificationReceiver);
    }

    public RewardsContainerFragment() {
    }


    public static RewardsContainerFragment newInstance() {
        RewardsContainerFragment fragment = new RewardsContainerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false to inflate means the container only supplies layout params, and the
        // fragment manager attaches the view itself.
        View view = inflater.inflate(R.layout.fragment_rewards_container, container, false);
        initViews(view);

        return view;
    }

    private void initViews(View view) {
        tabs = view.findViewById(R.id.rewards_tabs);
        vpTabs = view.findViewById(R.id.rewards_vp_tabs);

        segmentedButtonGroup = view.findViewById(R.id.buttonGroup_lordOfTheRings);
        giftsArrow = view.findViewById(R.id.gifts_arrow);
        rewardsArrow = view.findViewById(R.id.rewards_arrow);
        assignedArrow = view.findViewById(R.id.assigned_arrow);


        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // Settings opens from the toolbar view with id finger_print_container, and onClick routes
        // on these three ids.
        LinearLayout settingsContainer = toolbar.findViewById(R.id.finger_print_container);
        RelativeLayout notificationContainer = toolbar.findViewById(R.id.notification_container);
        notificationDot = toolbar.findViewById(R.id.notification_dot);
        View wishlistContainer = toolbar.findViewById(R.id.wishlist_container);

        settingsContainer.setOnClickListener(this);
        notificationContainer.setOnClickListener(this);
        wishlistContainer.setOnClickListener(this);

        // With swiping off, pages change only through setCurrentItem calls and through tab taps
        // handled by the mediator.
        vpTabs.setUserInputEnabled(false);

        // initTabs must run first: the mediator's attach creates the tabs. Without it, getTabCount
        // in changeTabsFont would be 0 and no custom labels would be made.
        initTabs(view);
        changeTabsFont();

        // Positions 0 to 2 match the page order set in getTabAdapter, and any other position does
        // nothing.
        segmentedButtonGroup.setOnPositionChangedListener(position -> {
            switch (position) {
                case 0:
                    vpTabs.setCurrentItem(0);
                    giftsArrow.setVisibility(View.VISIBLE);
                    rewardsArrow.setVisibility(View.INVISIBLE);
                    assignedArrow.setVisibility(View.INVISIBLE);
                    break;

                case 1:
                    vpTabs.setCurrentItem(1);
                    giftsArrow.setVisibility(View.INVISIBLE);
                    rewardsArrow.setVisibility(View.VISIBLE);
                    assignedArrow.setVisibility(View.INVISIBLE);
                    break;

                case 2:
                    vpTabs.setCurrentItem(2);
                    giftsArrow.setVisibility(View.INVISIBLE);
                    rewardsArrow.setVisibility(View.INVISIBLE);
                    assignedArrow.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    private void initTabs(View view) {
        tabs = view.findViewById(R.id.rewards_tabs);
        vpTabs = view.findViewById(R.id.rewards_vp_tabs);
        vpTabs.setAdapter(getTabAdapter());
        // A limit of 3 with three pages keeps every page alive. From page 0, pages 1 and 2 are
        // both within the limit, so switching pages never recreates them.
        vpTabs.setOffscreenPageLimit(3);

        // Attaching creates one tab per adapter page and titles them through this lambda. Position
        // 2, the assigned rewards page, is labeled obtained.
        new TabLayoutMediator(tabs, vpTabs,
                (tab, position) -> {
                    switch (position) {
                        case 0:
                            tab.setText(R.string.gifts);
                            break;
                        case 1:
                            tab.setText(R.string.rewards);
                            break;
                        case 2:
                            tab.setText(R.string.obtained);
                            break;
                    }
                }).attach();

    }

    /**
     * The adapter is built lazily once per fragment instance. If the view is recreated, the same
     * adapter and page instances are reused.
     */
    private TabsAdapter getTabAdapter() {
        if (tabsAdapter == null) {
            tabsAdapter = new TabsAdapter(this);
            // Add Fragments here
            tabsAdapter.addFragments(MarketplaceFragment.newInstance());
            tabsAdapter.addFragments(AllRewardsFragment.newInstance());
            tabsAdapter.addFragments(AssignedRewardsContainerFragment.newInstance());
        }
        return tabsAdapter;
    }

    /**
     * Replaces each tab's default label with a TextView using the custom font at size 12. The
     * first tab gets the selected color to match the select call at the end; the others get the
     * unselected color.
     */
    private void changeTabsFont() {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                TextView textView = new TextView(getContext());
                // setCustomView must come before getLayoutParams: a new TextView has no layout
                // params until it is added to the tab view, so reading them first would return
                // null.
                tab.setCustomView(textView);
                textView.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                textView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                textView.setText(tab.getText());
                Typeface font = ResourcesCompat.getFont(getContext(), R.font.neo_sans_arabic);
                textView.setTypeface(font);
                textView.setTextSize(12);
                if (i == 0)
                    textView.setTextColor(getContext().getResources().getColor(R.color.outer_space));
                else
                    textView.setTextColor(getContext().getResources().getColor(R.color.dark_gray));
            }
        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Finds the tab's view by taking TabLayout's first child and then the child at the
                // tab position. It recolors every TextView inside it, which includes the custom
                // label added above.
                ViewGroup vg = (ViewGroup) tabs.getChildAt(0);
                ViewGroup tabsChild = (ViewGroup) vg.getChildAt(tab.getPosition());
                int tabChildsCount = tabsChild.getChildCount();
                for (int i = 0; i < tabChildsCount; i++) {
                    View tabViewChild = tabsChild.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTextColor(getContext().getResources().getColor(R.color.outer_space));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Same walk as onTabSelected, but applies the unselected color.
                ViewGroup vg = (ViewGroup) tabs.getChildAt(0);
                ViewGroup tabsChild = (ViewGroup) vg.getChildAt(tab.getPosition());
                int tabChildsCount = tabsChild.getChildCount();
                for (int i = 0; i < tabChildsCount; i++) {
                    View tabViewChild = tabsChild.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTextColor(getContext().getResources().getColor(R.color.dark_gray));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after the listener is added. If tab 0 is already selected, only onTabReselected
        // fires, which does nothing, so the first tab keeps the color set in the loop above.
        tabs.getTabAt(0).select();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finger_print_container:
                openSettingsActivity();
                break;
            case R.id.wishlist_container:
                openWishListActivity();
                break;
            case R.id.notification_container:
                openNotificationActivity();
                break;
        }
    }

    private void openWishListActivity() {
        Intent intent = new Intent(getContext(), WishListActivity.class);
        startActivity(intent);
    }

    private void openSettingsActivity() {
        Intent intent = new Intent(getContext(), SettingActivity.class);
        startActivity(intent);
    }

    private void openNotificationActivity() {
        Intent intent = new Intent(getContext(), NotificationActivity.class);
        // Started through the activity, so the result goes to the host activity's
        // onActivityResult.
        requireActivity().startActivityForResult(intent, BaseActivity.EXTRA_SELECT_NOTIFICATION);
    }

    /**
     * Only ever makes the dot visible, and nothing in this class hides it after a broadcast.
     */
    public class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(NotificationUtils.NOTIFICATION_RECEIVED)) {
                notificationDot.setVisibility(View.VISIBLE);
            }
        }
    }
}
