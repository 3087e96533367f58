/*
 * Shows one row per child skill, holding only the skill's name. The list lives in the adapter and
 * is replaced as a whole by addData.
 */
package com.fendalor.testahel.child.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.data.model.ChildSkill;
import com.fendalor.testahel.child.databinding.ListSkillStatisticBinding;

import java.util.ArrayList;

public class SkillsStatisticsAdapter extends RecyclerView.Adapter<SkillsStatisticsAdapter.SkillStatisticsViewHolder> {
    private Context context;
    /**
     * Starts empty, so the list shows no rows until addData is called.
     */
    private ArrayList<ChildSkill> childSkills = new ArrayList<>();

    public SkillsStatisticsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SkillStatisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListSkillStatisticBinding listSkillStatisticBinding = ListSkillStatisticBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false);
        return new SkillStatisticsViewHolder(listSkillStatisticBinding);
    }

    @Override
    public void onBindViewHolder(SkillStatisticsViewHolder holder, int position) {
        // The name is resolved through the context given to the constructor.
        holder.listSkillStatisticBinding.name.setText(childSkills.get(position).getName(context));
    }

    /**
     * Clears and refills the adapter's own list without notifying the RecyclerView, so rows only
     * change when the list is next redrawn.
     */
    public void addData(ArrayList<ChildSkill> childSkills) {
        this.childSkills.clear();
        this.childSkills.addAll(childSkills);
    }

    @Override
    public int getItemCount() {
        // Counts the adapter's copy, not the list passed to addData.
        return childSkills.size();
    }


    public class SkillStatisticsViewHolder extends RecyclerView.ViewHolder {
        ListSkillStatisticBinding listSkillStatisticBinding;

        public SkillStatisticsViewHolder(ListSkillStatisticBinding listSkillStatisticBinding) {
            super(listSkillStatisticBinding.getRoot());
            this.listSkillStatisticBinding = listSkillStatisticBinding;
        }
    }

}
