/*
 * Shows child skill statistics from the view model's getSkills30Days LiveData in a two-column
 * grid, with a no-data container when the list is empty. The grid and adapter are built in
 * onCreateView, and the LiveData is observed in onActivityCreated with the view lifecycle. Each
 * emission is handed to the adapter and followed by a full refresh.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fendalor.testahel.child.data.model.ChildSkill;
import com.fendalor.testahel.child.databinding.FragmentSkillsStatisticsBinding;
import com.fendalor.testahel.child.ui.adapter.SkillsStatisticsAdapter;
import com.fendalor.testahel.child.ui.viewModel.StatisticsViewModel;
import com.fendalor.testahel.child.ui.widget.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SkillsStatisticsFragment extends BaseFragment {
    private StatisticsViewModel mViewModel;

    private FragmentSkillsStatisticsBinding binding;

    private SkillsStatisticsAdapter adapter;

    public SkillsStatisticsFragment() {
        // Required empty public constructor
    }


    public static SkillsStatisticsFragment newInstance() {
        return new SkillsStatisticsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSkillsStatisticsBinding.inflate(inflater, container, false);
        // The span count of 2 puts the skills in two columns.
        binding.skills.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        adapter = new SkillsStatisticsAdapter(requireContext());
        binding.skills.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewModel = ViewModelProviders.of(this).get(StatisticsViewModel.class);

        // The binding and adapter already exist here because onCreateView runs before
        // onActivityCreated.
        mViewModel.getSkills30Days().observe(getViewLifecycleOwner(), new Observer<List<ChildSkill>>() {
            @Override
            public void onChanged(List<ChildSkill> childSkills) {
                // The cast requires the LiveData to emit an ArrayList; any other List type throws
                // ClassCastException.
                adapter.addData((ArrayList<ChildSkill>) childSkills);
                adapter.notifyDataSetChanged();
                // An empty list shows the no-data container, and any other list hides it.
                if (childSkills.isEmpty())
                    binding.noDataFoundContainer.setVisibility(View.VISIBLE);
                else binding.noDataFoundContainer.setVisibility(View.GONE);
            }
        });
    }
}
