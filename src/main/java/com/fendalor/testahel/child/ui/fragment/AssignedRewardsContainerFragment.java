/*
 * Hosts two non-swipeable pages, child rewards and child stickers, in a ViewPager2 that a
 * segmented button group switches between. The pages come from the inner FragmentStateAdapter,
 * which creates a new fragment for each position.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alimaddi.segmentedbutton.SegmentedButtonGroup;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.widget.BaseFragment;

public class AssignedRewardsContainerFragment extends BaseFragment {
    private SegmentedButtonGroup segmentedButtonGroup;
    private ViewPager2 vpTabs;
    private RewardsFragmentStateAdapter rewardsFragmentStateAdapter;

    public static AssignedRewardsContainerFragment newInstance() {
        return new AssignedRewardsContainerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.rewards_fragment, container, false);

        vpTabs = view.findViewById(R.id.vp_tabs);
        segmentedButtonGroup = view.findViewById(R.id.buttonGroup_lordOfTheRings);

        // Built from this fragment, so the page fragments belong to its child fragment manager and
        // its lifecycle.
        rewardsFragmentStateAdapter = new RewardsFragmentStateAdapter(this);
        vpTabs.setAdapter(rewardsFragmentStateAdapter);
        // Swiping is off, so the segmented buttons are the only way to change the page and the two
        // controls stay in step.
        vpTabs.setUserInputEnabled(false);

        // Position 0 shows the rewards page and position 1 shows the stickers page. Any other
        // position is ignored.
        segmentedButtonGroup.setOnPositionChangedListener(new SegmentedButtonGroup.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(int position) {
                switch (position) {
                    case 0:
                        vpTabs.setCurrentItem(0);
                        break;
                    case 1:
                        vpTabs.setCurrentItem(1);
                        break;
                }
            }
        });

        return view;
    }

    /**
     * Inner class of the container. It serves position 0 as ChildRewardsFragment and position 1 as
     * ChildStickersFragment.
     */
    class RewardsFragmentStateAdapter extends FragmentStateAdapter {
        public RewardsFragmentStateAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return ChildRewardsFragment.newInstance();
                case 1:
                    return ChildStickersFragment.newInstance();
                // getItemCount returns 2, so ViewPager2 only asks for positions 0 and 1. This
                // branch falls back to the rewards page.
                default:
                    return ChildRewardsFragment.newInstance();
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
