/*
 * Lists a child's rewards, each with a name, a points figure and an icon, from a list held as
 * given at construction. Tapping a row looks up its reward by current adapter position and shows
 * its assigned date in a success toast.
 */
package com.fendalor.testahel.child.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.ChildReward;
import com.fendalor.testahel.child.utils.Utils;

import java.util.List;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.ChildRewardViewHolder> {

    private List<ChildReward> childRewards;
    private Context context;

    public RewardAdapter(@NonNull Context context, List<ChildReward> childRewards) {
        this.context = context;
        this.childRewards = childRewards;
    }

    @Override
    public ChildRewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the context passed to the constructor, not the parent's.
        View rewardView = LayoutInflater.from(context).inflate(R.layout.custom_reward_row_layout, parent, false);
        return new ChildRewardViewHolder(rewardView);
    }

    @Override
    public void onBindViewHolder(ChildRewardViewHolder holder, int position) {
        ChildReward childReward = childRewards.get(position);
        // A null entry skips the bind, so a recycled row keeps its previous reward's content.
        if (childReward != null) {
            holder.tvName.setText(childReward.getName(context));
            // Stored points are negated for display: -20 shows as "20", and 15 as "-15".
            holder.tvPoints.setText((childReward.getPoints() * -1) + "");
            // rewards_cup_icon is the fallback drawable when the icon can't be loaded.
            Utils.loadImage(context, holder.imgReward, childReward.getIcon(), R.drawable.rewards_cup_icon);
        }
    }

    @Override
    public int getItemCount() {
        return childRewards.size();
    }

    public class ChildRewardViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView tvName;
        TextView tvPoints;
        ImageView imgReward;

        public ChildRewardViewHolder(@NonNull View itemView) {
            super(itemView);
            // The listener is set once per holder and reads the position at tap time, so it
            // follows whichever reward the row now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No position while the row is removed or the list redrawn: such a tap is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    ChildReward childReward = childRewards.get(getAdapterPosition());
                    Utils.showSuccessToast(context, Utils.getLocalDate2(childReward.getAssignedAt()));
                }
            });
            cardView = itemView.findViewById(R.id.card_view);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPoints = itemView.findViewById(R.id.tv_points);
            imgReward = itemView.findViewById(R.id.img_reward);
        }
    }
}
