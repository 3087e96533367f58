package com.fendalor.testahel.child.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.databinding.StatisticsFragmentBinding;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.SharedPrefHelper;
import com.fendalor.testahel.child.utils.Utils;

/**
 * The detailed charts: weekly, monthly, general and standing pages of StatisticTypeFragment,
 * switched by the segmented buttons, with an arrow under the selected one. Close goes back.
 */
public class StatisticsFragment extends BaseFragment {

    /**
     * The kind of chart a StatisticTypeFragment draws. The values are the page positions, in
     * button order.
     */
    public enum StatisticType {
        WEEKLY(0),
        MONTHLY(1),
        GENERAL(2),
        CLASSIFICATION(3);

        private final int value;

        StatisticType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private StatisticsFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StatisticsFragmentBinding.inflate(inflater, container, false);

        // This screen's toolbar only closes; settings and notifications belong to the main tabs.
        binding.closeContainer.setVisibility(View.VISIBLE);
        binding.closeContainer.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.settingContainer.setVisibility(View.GONE);
        binding.notificationContainer.setVisibility(View.GONE);
        binding.tvTitle.setText(R.string.statistics);
        binding.tvName.setText(SharedPrefHelper.getSharedString(requireContext(), SharedPrefHelper.NAME_KEY));
        Utils.loadImage(requireContext(), binding.imgProfile,
                SharedPrefHelper.getSharedString(requireContext(), SharedPrefHelper.IMAGE_URL_KEY));

        binding.vpTabs.setAdapter(new StatisticTypesAdapter(this));
        // All four pages stay alive, and only the buttons change the page so the arrows follow.
        binding.vpTabs.setOffscreenPageLimit(3);
        binding.vpTabs.setUserInputEnabled(false);

        binding.buttonGroupLordOfTheRings.setOnPositionChangedListener(position -> selectPage(position));
        selectPage(StatisticType.WEEKLY.getValue());

        return binding.getRoot();
    }

    private void selectPage(int position) {
        binding.vpTabs.setCurrentItem(position);
        binding.weeklyArrow.setVisibility(position == StatisticType.WEEKLY.getValue() ? View.VISIBLE : View.INVISIBLE);
        binding.monthlyArrow.setVisibility(position == StatisticType.MONTHLY.getValue() ? View.VISIBLE : View.INVISIBLE);
        binding.generalArrow.setVisibility(position == StatisticType.GENERAL.getValue() ? View.VISIBLE : View.INVISIBLE);
        binding.standingArrow.setVisibility(position == StatisticType.CLASSIFICATION.getValue() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * One page per statistic type; the position is the type's value. The pages live in this
     * fragment's child fragment manager.
     */
    private static class StatisticTypesAdapter extends FragmentStateAdapter {

        StatisticTypesAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return StatisticTypeFragment.newInstance(StatisticType.values()[position].getValue());
        }

        @Override
        public int getItemCount() {
            return StatisticType.values().length;
        }
    }
}
