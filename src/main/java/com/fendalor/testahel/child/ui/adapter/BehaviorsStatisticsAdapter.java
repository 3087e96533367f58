/*
 * Lists behaviors with a rating each, stored as pairs of behavior and number. The type given at
 * construction picks one of two rating views: "good" shows progressGood, and any other value shows
 * progress. Data comes in through addData and is removed through clear. Neither sends a change
 * notification, so the caller has to notify the RecyclerView after either call.
 */
package com.fendalor.testahel.child.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.data.model.ChildBehavior;
import com.fendalor.testahel.child.databinding.ListGoodBehaviorStatisticBinding;

import java.util.ArrayList;

public class BehaviorsStatisticsAdapter extends RecyclerView.Adapter<BehaviorsStatisticsAdapter.BehaviorStatisticsViewHolder> {
    /**
     * Owned by the adapter. addData copies the caller's pairs in, so later changes to the caller's
     * list do not show here.
     */
    private ArrayList<Pair<ChildBehavior, Integer>> childBehaviors = new ArrayList<>();
    private Context context;
    private String type;

    public BehaviorsStatisticsAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public BehaviorStatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListGoodBehaviorStatisticBinding binding = ListGoodBehaviorStatisticBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BehaviorStatisticsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BehaviorStatisticsViewHolder holder, int position) {
        ChildBehavior childBehavior = childBehaviors.get(position).first;
        holder.binding.name.setText(childBehavior.getName(context));
        // type is compared exactly, so "Good" counts as not good.
        if (type.equals("good")) {
            holder.binding.progress.setVisibility(View.INVISIBLE);
            holder.binding.progressGood.setVisibility(View.VISIBLE);
        } else {
            holder.binding.progress.setVisibility(View.VISIBLE);
            holder.binding.progressGood.setVisibility(View.INVISIBLE);
        }
        // Both views get the pair's number, so whichever one is visible shows it. Switching type
        // between binds needs no extra reset.
        holder.binding.progress.setRating(childBehaviors.get(position).second);
        holder.binding.progressGood.setRating(childBehaviors.get(position).second);

    }

    @Override
    public int getItemCount() {
        return childBehaviors.size();
    }

    /**
     * Replaces rather than appends: the old pairs are dropped first, and an empty list leaves the
     * adapter empty.
     */
    public void addData(ArrayList<Pair<ChildBehavior, Integer>> childBehaviors) {
        this.childBehaviors.clear();
        this.childBehaviors.addAll(childBehaviors);
    }

    public void clear() {
        childBehaviors.clear();
    }

    public class BehaviorStatisticsViewHolder extends RecyclerView.ViewHolder {
        ListGoodBehaviorStatisticBinding binding;

        public BehaviorStatisticsViewHolder(ListGoodBehaviorStatisticBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
