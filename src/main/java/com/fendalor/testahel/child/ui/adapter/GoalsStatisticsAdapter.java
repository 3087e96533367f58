/*
 * Lists goals by name, each with a house picture. The goal's house value picks one of seven
 * drawables in onBindViewHolder. addData replaces the held goals but sends no notification, so the
 * caller has to notify the RecyclerView afterwards.
 */
package com.fendalor.testahel.child.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.ChildGoal;
import com.fendalor.testahel.child.databinding.ListGoalStatisticsBinding;

import java.util.ArrayList;

public class GoalsStatisticsAdapter extends RecyclerView.Adapter<GoalsStatisticsAdapter.GoalStatisticsViewHolder> {
    /**
     * Owned by the adapter and created empty. addData copies into it instead of keeping the
     * caller's list.
     */
    private ArrayList<ChildGoal> childGoals = new ArrayList<>();
    private Context context;

    public GoalsStatisticsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GoalStatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListGoalStatisticsBinding listGoalStatisticsBinding = ListGoalStatisticsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GoalStatisticsViewHolder(listGoalStatisticsBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull GoalStatisticsViewHolder holder, int position) {
        ChildGoal childGoal = childGoals.get(position);
        // Name and picture are both written on every bind, so a recycled row shows only the
        // current goal.
        holder.binding.name.setText(childGoal.getName(context));
        // Values 1 to 7 map to their image. Any other value, such as 0, gets the first house, as
        // the layout shows it, also in a row that showed another goal.
        switch (childGoal.getHousePercentage()) {
            case 1:
                holder.binding.progress.setImageResource(R.drawable.house_one);
                break;
            case 2:
                holder.binding.progress.setImageResource(R.drawable.house_two);
                break;
            case 3:
                holder.binding.progress.setImageResource(R.drawable.house_three);
                break;
            case 4:
                holder.binding.progress.setImageResource(R.drawable.house_four);
                break;
            case 5:
                holder.binding.progress.setImageResource(R.drawable.house_five);
                break;
            case 6:
                holder.binding.progress.setImageResource(R.drawable.house_six);
                break;
            case 7:
                holder.binding.progress.setImageResource(R.drawable.house_seven);
                break;
            default:
                holder.binding.progress.setImageResource(R.drawable.house_one);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return childGoals.size();
    }

    /**
     * Clears first, so calling it twice does not double the rows. An empty list empties the
     * adapter.
     */
    public void addData(ArrayList<ChildGoal> childGoals) {
        this.childGoals.clear();
        this.childGoals.addAll(childGoals);
    }

    public class GoalStatisticsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder reaches the name and picture views without looking them up on
         * each bind.
         */
        ListGoalStatisticsBinding binding;

        public GoalStatisticsViewHolder(ListGoalStatisticsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
