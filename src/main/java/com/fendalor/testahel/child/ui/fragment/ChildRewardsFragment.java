/*
 * Lists the child's rewards from the view model through view binding, showing the no-data
 * container when there are none. The list made in onCreate is shared with the adapter and refilled
 * in place each time the observed data changes, and then the adapter redraws everything.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.fendalor.testahel.child.data.model.ChildReward;
import com.fendalor.testahel.child.databinding.FragmentChildRewardsBinding;
import com.fendalor.testahel.child.ui.adapter.RewardAdapter;
import com.fendalor.testahel.child.ui.viewModel.RewardsViewModel;
import com.fendalor.testahel.child.ui.widget.BaseFragment;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ChildRewardsFragment extends BaseFragment {
    /**
     * Set in onCreateView. The observer uses it for the no-data container, so it must exist before
     * onActivityCreated registers that observer.
     */
    private FragmentChildRewardsBinding binding;
    private List<ChildReward> childRewards;
    private RewardAdapter rewardAdapter;

    private RewardsViewModel mViewModel;

    public static ChildRewardsFragment newInstance() {
        return new ChildRewardsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.childRewards = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentChildRewardsBinding.inflate(inflater, container, false);

        binding.rvRewards.setLayoutManager(new SmoothScrollLinearLayoutManager(getActivity()));
        rewardAdapter = new RewardAdapter(getActivity(), childRewards);
        binding.rvRewards.setAdapter(rewardAdapter);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so this is its own RewardsViewModel instance, separate from the
        // one in AllRewardsFragment, and it reads getRewards rather than getAllRewards.
        mViewModel = ViewModelProviders.of(this).get(RewardsViewModel.class);
        mViewModel.getRewards().observe(getViewLifecycleOwner(), new Observer<List<ChildReward>>() {
            @Override
            public void onChanged(List<ChildReward> childRewards) {
                // The shared list is cleared, and then refilled only with a non-empty result. For
                // example, a null or empty result leaves it empty and shows the no-data container,
                // and two rewards hide the container and add both.
                ChildRewardsFragment.this.childRewards.clear();

                if (childRewards != null && childRewards.size() > 0) {
                    binding.noDataFoundContainer.setVisibility(View.GONE);
                    ChildRewardsFragment.this.childRewards.addAll(childRewards);
                } else
                    binding.noDataFoundContainer.setVisibility(View.VISIBLE);

                rewardAdapter.notifyDataSetChanged();
            }
        });
    }
}
