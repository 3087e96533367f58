/*
 * Inflates the statistics tab through FragmentNewStatisticsBinding and keeps the binding for later
 * callbacks. A ViewPager2 holds four child pages created by StatisticsPagesAdapter, and the
 * segmented button group calls selectPage, which moves the pager and shows only the arrow for that
 * position. onStart refreshes the profile and the dot from SharedPrefHelper and registers a
 * NOTIFICATION_RECEIVED receiver that onStop removes. Settings and notification taps go to the
 * host activity, which must implement View.OnClickListener.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.databinding.FragmentNewStatisticsBinding;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.NotificationUtils;
import com.fendalor.testahel.child.utils.SharedPrefHelper;
import com.fendalor.testahel.child.utils.Utils;

/**
 * The statistics tab: the last 30 days as four pages (positives, negatives, skills, goals)
 * switched by the segmented buttons, with an arrow under the selected one. The toolbar works as on
 * the home tab.
 */
public class NewStatisticsFragment extends BaseFragment {

    private FragmentNewStatisticsBinding binding;
    /**
     * Created once per fragment and reused for each onStart registration.
     */
    private NotificationReceiver notificationReceiver = new NotificationReceiver();

    public static NewStatisticsFragment newInstance() {
        return new NewStatisticsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewStatisticsBinding.inflate(inflater, container, false);

        binding.tvTitle.setText(R.string.statistics);
        // MainActivity.onClick opens settings or notifications by the clicked view's id.
        View.OnClickListener hostListener = (View.OnClickListener) requireActivity();
        binding.settingContainer.setOnClickListener(hostListener);
        binding.notificationContainer.setOnClickListener(hostListener);

        binding.vpTabs.setAdapter(new StatisticsPagesAdapter(this));
        // All four pages stay alive, and only the buttons change the page so the arrows follow.
        binding.vpTabs.setOffscreenPageLimit(3);
        binding.vpTabs.setUserInputEnabled(false);

        binding.buttonGroupLordOfTheRings.setOnPositionChangedListener(position -> selectPage(position));
        // The first page and its arrow are set here rather than left to the button group.
        selectPage(0);

        return binding.getRoot();
    }

    /**
     * Arrows become INVISIBLE, not GONE, so they keep their space and the row does not shift; for
     * example, position 2 shows only skillsArrow. A position above 3 moves the pager but shows no
     * arrow.
     */
    private void selectPage(int position) {
        binding.vpTabs.setCurrentItem(position);
        binding.positivesArrow.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.negativesArrow.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.skillsArrow.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
        binding.goalsArrow.setVisibility(position == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(notificationReceiver, new IntentFilter(NotificationUtils.NOTIFICATION_RECEIVED));
        // The name and picture are read on every start, so changes made elsewhere show on return.
        binding.tvName.setText(SharedPrefHelper.getSharedString(requireContext(), SharedPrefHelper.NAME_KEY));
        Utils.loadImage(requireContext(), binding.imgProfile,
                SharedPrefHelper.getSharedString(requireContext(), SharedPrefHelper.IMAGE_URL_KEY));
        // The stored flag decides the dot each time the tab starts.
        boolean showDot = SharedPrefHelper.getSharedBoolean(requireContext(), SharedPrefHelper.SHOW_NOTIFICATION_DOT);
        binding.notificationDot.setVisibility(showDot ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(notificationReceiver);
    }

    /**
     * The pages in button order. They live in this fragment's child fragment manager.
     */
    private static class StatisticsPagesAdapter extends FragmentStateAdapter {

        StatisticsPagesAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Positions 0 and 1 use the same fragment class with a "good" or "bad" argument, and
            // every position from 3 up falls to the goals page.
            switch (position) {
                case 0:
                    return GoodBehaviorsStatisticsFragment.newInstance("good");
                case 1:
                    return GoodBehaviorsStatisticsFragment.newInstance("bad");
                case 2:
                    return SkillsStatisticsFragment.newInstance();
                default:
                    return GoalsStatisticsFragment.newInstance();
            }
        }

        @Override
        public int getItemCount() {
            // This count must match the four buttons and the cases above; with
            // setOffscreenPageLimit(3), all four pages can stay created.
            return 4;
        }
    }

    /**
     * Shows the dot as soon as a push message arrives while the screen is shown.
     */
    public class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This uses the binding field, which holds the view here because the receiver is only
            // registered between onStart and onStop.
            binding.notificationDot.setVisibility(View.VISIBLE);
        }
    }
}
