/*
 * Lists all rewards from the view model and shows a no-data view when there are none. One list
 * instance is created in onCreate, handed to the adapter in onCreateView, and refilled in place by
 * the observer set up in onActivityCreated, followed by a full adapter refresh.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.AllReward;
import com.fendalor.testahel.child.ui.adapter.AllRewardAdapter;
import com.fendalor.testahel.child.ui.viewModel.RewardsViewModel;
import com.fendalor.testahel.child.ui.widget.BaseFragment;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class AllRewardsFragment extends BaseFragment {
    private RecyclerView rvRewards;
    private View noDataFoundContainer;
    /**
     * Owned by this fragment and shared with the adapter. It is only cleared and refilled, never
     * replaced, so the adapter keeps seeing the current contents.
     */
    private List<AllReward> allRewards;
    private AllRewardAdapter allRewardAdapter;

    private RewardsViewModel mViewModel;

    public static AllRewardsFragment newInstance() {
        return new AllRewardsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView passes it to the adapter.
        this.allRewards = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.all_rewards_fragment, container, false);
        noDataFoundContainer = view.findViewById(R.id.no_data_found_container);
        rvRewards = view.findViewById(R.id.rv_rewards);
        rvRewards.setLayoutManager(new SmoothScrollLinearLayoutManager(getActivity()));
        allRewardAdapter = new AllRewardAdapter(getActivity(), allRewards);
        rvRewards.setAdapter(allRewardAdapter);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ViewModelProviders.of(this) scopes the view model to this fragment, so it is not the
        // instance other fragments get.
        mViewModel = ViewModelProviders.of(this).get(RewardsViewModel.class);
        mViewModel.getAllRewards().observe(getViewLifecycleOwner(), new Observer<List<AllReward>>() {
            @Override
            public void onChanged(List<AllReward> allRewards) {
                // Clearing first means a null or empty result leaves the list empty. For example,
                // three rewards give a list of three with the no-data view gone, while null gives
                // an empty list with the no-data view shown.
                AllRewardsFragment.this.allRewards.clear();

                if (allRewards != null && allRewards.size() > 0) {
                    noDataFoundContainer.setVisibility(View.GONE);
                    AllRewardsFragment.this.allRewards.addAll(allRewards);
                } else
                    noDataFoundContainer.setVisibility(View.VISIBLE);

                // The whole list is redrawn, since its contents may have changed entirely.
                allRewardAdapter.notifyDataSetChanged();
            }
        });
    }
}
