/*
 * Shows best-selling products with name, price, purchase count and image. A tapped product is
 * passed to the OnProductClicked callback given at construction. Each bind sets every view it
 * touches, so recycled holders keep nothing from earlier items. The list is held by reference, not
 * copied, and this adapter never changes it.
 */
package com.fendalor.testahel.child.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.MostSoldProductModel;
import com.fendalor.testahel.child.databinding.ListMostBoughtPrizeItemBinding;
import com.fendalor.testahel.child.utils.Utils;

import java.util.ArrayList;

public class MostSoldProductsAdapter extends RecyclerView.Adapter<MostSoldProductsAdapter.MostSoldProductViewHolder> {
    private static final String TAG = "MostSoldProductsAdapter";
    private ArrayList<MostSoldProductModel> mostSoldProductModels;
    private Context context;
    private OnProductClicked onProductClicked;

    public MostSoldProductsAdapter(ArrayList<MostSoldProductModel> mostSoldProductModels, Context context, OnProductClicked onProductClicked) {
        this.mostSoldProductModels = mostSoldProductModels;
        this.context = context;
        this.onProductClicked = onProductClicked;
    }

    @NonNull
    @Override
    public MostSoldProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListMostBoughtPrizeItemBinding listMostBoughtPrizeItemBinding = ListMostBoughtPrizeItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MostSoldProductViewHolder(listMostBoughtPrizeItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MostSoldProductViewHolder holder, int position) {
        // Keeps the product name on a single line. It is set on every bind along with the rest of
        // the row.
        holder.binding.prizeName.setSingleLine(true);

        MostSoldProductModel model = mostSoldProductModels.get(position);
        holder.binding.prizeName.setText(model.getName(context));
        holder.binding.prizePrice.setText(model.getPriceText(context));
        // The purchase text is set even when quantity is null; in that case the next step hides
        // it.
        holder.binding.numberOfPurchases.setText(model.getWasPurchasedText(context));
        if (model.getQuantity() == null)
            holder.binding.numberOfPurchases.setVisibility(View.GONE);
        else
            holder.binding.numberOfPurchases.setVisibility(View.VISIBLE);

        // An empty image string skips the loader and shows the placeholder directly. Otherwise the
        // placeholder is also passed as the loader's default.
        if (!model.getProductImage().isEmpty())
            Utils.loadImage(context, holder.binding.prizeImage, model.getProductImage(), R.drawable.im_placeholder);
        else
            holder.binding.prizeImage.setImageResource(R.drawable.im_placeholder);

        // The "starting from" label is hidden for every product in this list.
        holder.binding.startingFrom.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mostSoldProductModels.size();
    }

    /**
     * Receives the model of the tapped row. The adapter calls it from the row's click listener.
     */
    public interface OnProductClicked {
        void onProductClicked(MostSoldProductModel model);
    }

    class MostSoldProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListMostBoughtPrizeItemBinding binding;

        public MostSoldProductViewHolder(ListMostBoughtPrizeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only parentLayout takes taps. The listener is set once per holder, so onClick reads
            // the position at tap time.
            binding.parentLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // No position while the row is removed or the list redrawn: such a tap is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            onProductClicked.onProductClicked(mostSoldProductModels.get(getAdapterPosition()));
        }
    }
}
