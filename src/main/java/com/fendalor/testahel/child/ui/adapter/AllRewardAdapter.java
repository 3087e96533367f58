/*
 * Lists rewards with name, points and icon, taken from the list given at construction. Tapping a
 * row shows a success toast with that reward's creation date, formatted by Utils.getLocalDate2.
 */
package com.fendalor.testahel.child.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.AllReward;
import com.fendalor.testahel.child.utils.Utils;

import java.util.List;

public class AllRewardAdapter extends RecyclerView.Adapter<AllRewardAdapter.ChildRewardViewHolder> {
    /**
     * Held by reference, and this adapter never changes or replaces it. Any update has to come
     * from the caller, together with a notify call.
     */
    private List<AllReward> childRewards;

    private Context context;


    public AllRewardAdapter(Context context, List<AllReward> childRewards) {
        this.context = context;
        this.childRewards = childRewards;
    }

    @Override
    public ChildRewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.custom_reward_row_layout, parent, false);
        return new ChildRewardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChildRewardViewHolder holder, int position) {
        AllReward childReward = childRewards.get(position);

        // A null entry is skipped, leaving the recycled holder's previous name, points and icon on
        // screen.
        if (childReward != null) {
            holder.tvName.setText(childReward.getName(context));
            // Points are joined with an empty string to turn the number into text. Passing an int
            // straight to setText would be taken as a string resource id.
            holder.tvPoints.setText(childReward.getPoints() + "");
            // The cup drawable is the default image handed to Utils.loadImage along with the
            // reward's icon value.
            Utils.loadImage(context, holder.imgReward, childReward.getIcon(), R.drawable.rewards_cup_icon);
        }
    }

    @Override
    public int getItemCount() {
        return childRewards.size();
    }

    public class ChildRewardViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView tvName, tvPoints;
        ImageView imgReward;

        public ChildRewardViewHolder(View itemView) {
            super(itemView);
            // The listener is set once per holder rather than in onBindViewHolder. That is why it
            // looks up the row's position when tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so the toast uses the row currently bound
                    // to this holder. No position while the row is removed or the list redrawn:
                    // such a tap is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    Utils.showSuccessToast(context, Utils.getLocalDate2(childRewards.get(getAdapterPosition()).getCreatedAt()));
                }
            });
            cardView = itemView.findViewById(R.id.card_view);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPoints = itemView.findViewById(R.id.tv_points);
            imgReward = itemView.findViewById(R.id.img_reward);
        }
    }


}
