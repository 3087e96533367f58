/*
 * Lists the variants of a prize with name and price, and marks one as selected by its id rather
 * than by its position. A tap on a row stores that variant's id and redraws every row, so the tick
 * moves to the tapped row. Callers read the choice back through getSelectedVariantId. The divider
 * line shows under every row except the last.
 */
package com.fendalor.testahel.child.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.data.model.PrizeVariantModel;
import com.fendalor.testahel.child.databinding.ListVariantItemBinding;

import java.util.ArrayList;

public class VariantsAdapter extends RecyclerView.Adapter<VariantsAdapter.VariantViewHolder> {

    private ArrayList<PrizeVariantModel> prizeVariantModels;
    private Context context;
    /**
     * Id of the ticked variant, not a list position. It starts from the constructor value; if no
     * variant has that id, no row shows a tick.
     */
    private int selectedVariantId;

    public VariantsAdapter(ArrayList<PrizeVariantModel> prizeVariantModels,
                           Context context, int selectedVariantId) {
        this.prizeVariantModels = prizeVariantModels;
        this.context = context;
        this.selectedVariantId = selectedVariantId;
    }

    public int getSelectedVariantId() {
        return selectedVariantId;
    }

    @NonNull
    @Override
    public VariantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VariantViewHolder(ListVariantItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VariantViewHolder holder, int position) {

        PrizeVariantModel prizeVariantModel = prizeVariantModels.get(position);
        // getVariantText receives the model itself as well as being called on it.
        holder.listVariantItemBinding.name.setText(
                prizeVariantModel.getVariantText(context, prizeVariantModel));

        holder.listVariantItemBinding.price.setText(
                prizeVariantModel.getPriceTextForString(context,
                String.valueOf(prizeVariantModel.getPrice())));

        // The tick is hidden with INVISIBLE rather than GONE, so it keeps its space and ticked and
        // unticked rows lay out the same. Both branches set the visibility because a recycled row
        // keeps the tick state of the variant it showed before.
        if (selectedVariantId == prizeVariantModel.getId()) {
            holder.listVariantItemBinding.tick.setVisibility(View.VISIBLE);
        } else {
            holder.listVariantItemBinding.tick.setVisibility(View.INVISIBLE);
        }

        // With three variants, rows 0 and 1 show the divider and row 2 hides it.
        if (position == prizeVariantModels.size() - 1) {
            holder.listVariantItemBinding.line.setVisibility(View.GONE);
        } else {
            holder.listVariantItemBinding.line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return prizeVariantModels.size();
    }

    class VariantViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ListVariantItemBinding listVariantItemBinding;

        public VariantViewHolder(@NonNull ListVariantItemBinding listVariantItemBinding) {
            super(listVariantItemBinding.getRoot());
            this.listVariantItemBinding = listVariantItemBinding;
            listVariantItemBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // No position while the row is removed or the list redrawn: such a tap is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            PrizeVariantModel prizeVariantModel =
                    prizeVariantModels.get(getAdapterPosition());

            // Only the id is stored; the position is used just to find the model.
            selectedVariantId = prizeVariantModel.getId();

            // A full redraw is needed because both the previously ticked row and the tapped row
            // change.
            notifyDataSetChanged();

        }
    }

}
