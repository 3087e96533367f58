/*
 * Builds legend rows for a points chart, each with a name, a rounded percentage of totalPoints and
 * a coloured dot. Rows come from categoryPointsList whenever it is non-null; behaviors are used
 * only when it is null. Both item count and binding follow the same choice.
 */
package com.fendalor.testahel.child.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.Behavior;
import com.fendalor.testahel.child.data.model.CategoryPointsEntity;

import java.util.ArrayList;
import java.util.List;

public class StatisticLegendAdapter extends RecyclerView.Adapter<StatisticLegendAdapter.StatisticLegendViewHolder> {

    private Context context;
    private List<Behavior> behaviors;
    private ArrayList<CategoryPointsEntity> categoryPointsList;
    /**
     * Shared denominator for every row's percentage; zero or less leaves percentage and colour
     * unset.
     */
    private int totalPoints;

    @NonNull
    @Override
    public StatisticLegendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View statisticView = LayoutInflater.from(context).inflate(R.layout.custom_statistic_row_layout, parent, false);
        return new StatisticLegendViewHolder(statisticView);
    }

    public StatisticLegendAdapter(Context context, int totalPoints, List<Behavior> behaviors, ArrayList<CategoryPointsEntity> categoryPointsList) {
        this.context = context;
        this.totalPoints = totalPoints;
        this.behaviors = behaviors;
        this.categoryPointsList = categoryPointsList;
    }

    /**
     * Notifies a full redraw, but the new behaviors appear only while categoryPointsList is null.
     */
    public void setBehaviors(List<Behavior> behaviors) {
        this.behaviors = behaviors;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull StatisticLegendViewHolder holder, int position) {
        if (categoryPointsList != null) {
            CategoryPointsEntity categoryPointsEntity = categoryPointsList.get(position);
            if (categoryPointsEntity != null) {
                holder.tvName.setText(categoryPointsEntity.getName());
                // When the total is not positive, the percentage text and dot colour are left as a
                // recycled row had them.
                if (totalPoints > 0) {
                    // 30 of 120 points gives 25.0 and shows "25%"; 1 of 3 gives 33.33 and shows
                    // "33%".
                    double percentage = ((double) categoryPointsEntity.getPoints() / totalPoints) * 100;
                    holder.tvPercentage.setText(Math.round(percentage) + "%");
                    holder.imgLegendPoint.setColorFilter(categoryPointsEntity.getColor());
                }
            }
        } else {
            Behavior behavior = behaviors.get(position);
            if (behavior != null) {
                holder.tvName.setText(behavior.getName(context));
                if (totalPoints > 0) {
                    double percentage = ((double) behavior.getPoints() / totalPoints) * 100;
                    holder.tvPercentage.setText(Math.round(percentage) + "%");
                    holder.imgLegendPoint.setColorFilter(behavior.getColor());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Same source choice as binding, so the count and positions always refer to one list.
        if (categoryPointsList != null)
            return categoryPointsList.size();
        else
            return behaviors.size();
    }

    /**
     * No notify call here: rows pick up the new total only when they are next bound.
     */
    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public class StatisticLegendViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLegendPoint;
        TextView tvName;
        TextView tvPercentage;

        public StatisticLegendViewHolder(@NonNull View itemView) {
            super(itemView);
            imgLegendPoint = itemView.findViewById(R.id.img_legend_point);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPercentage = itemView.findViewById(R.id.tv_percentage);
        }
    }
}
