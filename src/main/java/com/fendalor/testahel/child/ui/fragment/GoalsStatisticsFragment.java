/*
 * Lists the child's goals from the last 30 days in a vertical list and shows a no-data container
 * when there are none. The adapter is built in onCreateView, then onActivityCreated obtains a
 * fragment-scoped StatisticsViewModel and feeds each goal list it emits into that adapter. The
 * observer is bound to the view lifecycle, so updates stop when the view is destroyed.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendalor.testahel.child.data.model.ChildGoal;
import com.fendalor.testahel.child.databinding.FragmentGoalsStatisticsBinding;
import com.fendalor.testahel.child.ui.adapter.GoalsStatisticsAdapter;
import com.fendalor.testahel.child.ui.viewModel.StatisticsViewModel;
import com.fendalor.testahel.child.ui.widget.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GoalsStatisticsFragment extends BaseFragment {

    private StatisticsViewModel mViewModel;
    private FragmentGoalsStatisticsBinding binding;
    private GoalsStatisticsAdapter adapter;

    public static GoalsStatisticsFragment newInstance() {
        return new GoalsStatisticsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGoalsStatisticsBinding.inflate(inflater, container, false);

        binding.goals.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new GoalsStatisticsAdapter(requireContext());
        binding.goals.setAdapter(adapter);


        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewModel = ViewModelProviders.of(this).get(StatisticsViewModel.class);
        mViewModel.getGoals30Days().observe(getViewLifecycleOwner(), new Observer<List<ChildGoal>>() {
            @Override
            public void onChanged(List<ChildGoal> goalList) {
                // The LiveData value must be a non-null ArrayList, since it is cast before use and
                // isEmpty is called on it below.
                adapter.addData((ArrayList<ChildGoal>) goalList);
                adapter.notifyDataSetChanged();

                if (goalList.isEmpty()) {
                    binding.noDataFoundContainer.setVisibility(View.VISIBLE);
                } else binding.noDataFoundContainer.setVisibility(View.GONE);

            }
        });
    }

}
