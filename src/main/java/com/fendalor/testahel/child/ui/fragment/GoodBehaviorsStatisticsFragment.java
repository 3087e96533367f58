/*
 * Shows the child's good or bad behaviors from the last 30 days, chosen by the type argument, as
 * up to five distinct behaviors with how often each occurred. The type is read from the arguments
 * in onCreate, passed to the adapter in onCreateView, and used in onActivityCreated to request
 * data from a fragment-scoped StatisticsViewModel. Each emitted list is grouped by behavior id
 * through containsChildBehavior, trimmed to five and handed to the adapter. Both detail links open
 * StatisticsActivity.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.ChildBehavior;
import com.fendalor.testahel.child.databinding.FragmentGoodBehaviorsStatisticsBinding;
import com.fendalor.testahel.child.ui.activity.StatisticsActivity;
import com.fendalor.testahel.child.ui.adapter.BehaviorsStatisticsAdapter;
import com.fendalor.testahel.child.ui.viewModel.StatisticsViewModel;
import com.fendalor.testahel.child.ui.widget.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodBehaviorsStatisticsFragment extends BaseFragment {

    private StatisticsViewModel mViewModel;
    private FragmentGoodBehaviorsStatisticsBinding binding;
    private BehaviorsStatisticsAdapter adapter;
    private String type;

    private final static String TAG = "GoodBehaviorsStatistics";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when no arguments were set; newInstance always sets them.
            type = getArguments().getString("type");
        }
    }

    public static GoodBehaviorsStatisticsFragment newInstance(String type) {
        GoodBehaviorsStatisticsFragment fragment = new GoodBehaviorsStatisticsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGoodBehaviorsStatisticsBinding.inflate(inflater, container, false);
        binding.behaviors.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new BehaviorsStatisticsAdapter(requireContext(), type);
        binding.behaviors.setAdapter(adapter);

        binding.seeDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), StatisticsActivity.class);
                startActivity(intent);
            }
        });

        binding.seeDetails2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), StatisticsActivity.class);
                startActivity(intent);
            }
        });

        return binding.getRoot();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewModel = ViewModelProviders.of(this).get(StatisticsViewModel.class);
        // The same type string drives both the request and the empty-state message below.
        mViewModel.getBehaviors30Days(type).observe(getViewLifecycleOwner(), new Observer<List<ChildBehavior>>() {
            @Override
            public void onChanged(List<ChildBehavior> behaviors) {
                if (behaviors != null) {
                    // Cleared first so each emission replaces the previous rows instead of adding
                    // to them.
                    adapter.clear();
                    int index;
                    ArrayList<Pair<ChildBehavior, Integer>> listWithCount = new ArrayList<>();

                    for (ChildBehavior childBehavior : behaviors) {
                        Log.d(TAG, "onChanged: " + childBehavior.getName(requireContext()));
                        // Counts repeats by id: for ids a, b, a the list becomes (a, 2), (b, 1),
                        // each pair keeping the first ChildBehavior seen for that id.
                        Pair<ChildBehavior, Integer> pair = containsChildBehavior(childBehavior, listWithCount);
                        if (pair != null) {
                            // Pair equality compares its contents, and each id appears only once
                            // in the list, so indexOf finds the slot of the matched pair.
                            index = listWithCount.indexOf(pair);
                            // Pair is immutable, so a new pair with the incremented count replaces
                            // the old one at the same index.
                            Pair<ChildBehavior, Integer> newPair = new Pair<>(pair.first, pair.second + 1);
                            listWithCount.set(index, newPair);
                        } else {
                            Pair<ChildBehavior, Integer> newPair = new Pair<>(childBehavior, 1);
                            listWithCount.add(newPair);
                        }
                    }

                    // getting only the first 5 behaviors.
                    ArrayList<Pair<ChildBehavior, Integer>> top5 = new ArrayList<>();
                    // Takes indices 0 to 4, so at most five entries, in order of first appearance
                    // rather than by count; with seven distinct behaviors only the first five are
                    // shown.
                    for (int i = 0; i < listWithCount.size() && i <= 4; i++) {
                        top5.add(listWithCount.get(i));
                    }

                    adapter.addData(top5);
                    adapter.notifyDataSetChanged();

                    if (listWithCount.isEmpty()) {
                        binding.noDataFoundContainer.setVisibility(View.VISIBLE);
                        binding.seeDetails2.setVisibility(View.GONE);
                        // type must be non-null here; any value other than "good" shows the
                        // bad-behaviors message.
                        if (type.equals("good"))
                            binding.noDateText.setText(R.string.no_good_behaviors_new_design);
                        else
                            binding.noDateText.setText(R.string.no_bad_behaviors_new_design);
                    } else {
                        binding.noDataFoundContainer.setVisibility(View.GONE);
                        binding.seeDetails2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Linear search by behavior id; returns the stored pair rather than a copy, or null when the
     * id has not been counted yet.
     */
    public Pair<ChildBehavior, Integer> containsChildBehavior(ChildBehavior behavior, ArrayList<Pair<ChildBehavior, Integer>> listWithCount) {
        for (Pair<ChildBehavior, Integer> pair : listWithCount) {
            if (pair.first.getBehaviorId().equals(behavior.getBehaviorId()))
                return pair;
        }
        return null;
    }

}
