/*
 * Drives a prize list with two fixed rows: a header at position 0 and a horizontal "most sold"
 * carousel at position 1, then one row per PrizeModel from position 2 on. Every index into models
 * therefore subtracts 2, and every notify call on prizes adds 2. Prizes arrive through addPrizes
 * and carousel products through addProducts. Binding whatever row is currently last calls the
 * load-more listener, so scrolling to the end pulls the next page.
 */
package com.fendalor.testahel.child.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.MostSoldProductModel;
import com.fendalor.testahel.child.data.model.PrizeModel;
import com.fendalor.testahel.child.databinding.ListMostBoughtPrizeRecyclerItemBinding;
import com.fendalor.testahel.child.databinding.ListPrizeItemBinding;
import com.fendalor.testahel.child.databinding.ListTrendingHeaderItemBinding;
import com.fendalor.testahel.child.ui.listener.OnClickListener;
import com.fendalor.testahel.child.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.child.utils.Utils;

import java.util.ArrayList;

public class PrizesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType, keyed only on position.
     */
    public final int HEADER_VIEW_TYPE = 1;
    public final int MOST_SOLD_PRODUCTS_VIEW_TYPE = 2;
    public final int PRODUCTS_VIEW_TYPE = 3;

    private static final int FIRST_IMAGE = 0;
    /**
     * Backing list for the carousel, handed to the nested adapter when row 1 is first bound.
     */
    private ArrayList<MostSoldProductModel> productsModels = new ArrayList<>();
    private Context mContext;
    private MostSoldProductsAdapter adapter;
    /**
     * Set true once the carousel adapter is built; setLoaded(false) lets the next bind of row 1
     * build it again.
     */
    private boolean isLoaded = false;
    private ArrayList<PrizeModel> models = new ArrayList<>();
    private OnLoadMoreListener onLoadMoreListener;
    private OnClickListener onClickListener;
    private OnProductClicked onProductClicked;

    public interface OnProductClicked {
        void onProductClicked(MostSoldProductModel mostSoldProductModel);
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    public PrizesAdapter(Context context, OnLoadMoreListener onLoadMoreListener, OnClickListener onClickListener,
                         OnProductClicked onProductClicked) {
        mContext = context;
        this.onLoadMoreListener = onLoadMoreListener;
        this.onProductClicked = onProductClicked;
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            ListTrendingHeaderItemBinding binding = ListTrendingHeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            return new HeaderViewHolder(binding);
        } else if (viewType == MOST_SOLD_PRODUCTS_VIEW_TYPE) {
            ListMostBoughtPrizeRecyclerItemBinding binding = ListMostBoughtPrizeRecyclerItemBinding.inflate(LayoutInflater
                            .from(parent.getContext()),
                    parent, false);
            return new MostBoughtProductsViewHolder(binding);
        } else {

            ListPrizeItemBinding binding = ListPrizeItemBinding.inflate(LayoutInflater
                            .from(parent.getContext()),
                    parent, false);
            return new PrizeViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == HEADER_VIEW_TYPE) {
            ((HeaderViewHolder) holder).bind(position);
        } else if (getItemViewType(position) == MOST_SOLD_PRODUCTS_VIEW_TYPE) {
            // Once isLoaded is true, rebinding row 1 (for example after addProducts) does not
            // create a new carousel adapter.
            if (!isLoaded) {
                ((MostBoughtProductsViewHolder) holder).bind();
            }
        } else if (getItemViewType(position) == PRODUCTS_VIEW_TYPE) {
            // Adapter position 2 maps to models index 0, position 5 to index 3.
            PrizeModel prizeModel = models.get(position - 2);

            PrizeViewHolder viewHolder = (PrizeViewHolder) holder;

            viewHolder.listPrizeItemBinding.prizeName.setText(prizeModel.getName(mContext));
            viewHolder.listPrizeItemBinding.prizeName.setSingleLine(true);
            viewHolder.listPrizeItemBinding.prizePrice.setText(prizeModel.getPriceText(mContext));

            // An empty image list shows the placeholder; otherwise only the first image is loaded,
            // with about_logo_icon as fallback.
            if (!prizeModel.getImage().isEmpty()) {
                Utils.loadImage(mContext, viewHolder.listPrizeItemBinding.prizeImage, prizeModel.getImage().get(FIRST_IMAGE).getDestination(),
                        R.drawable.about_logo_icon);
            } else {
                viewHolder.listPrizeItemBinding.prizeImage.setImageResource(R.drawable.im_placeholder);
            }

            // The "starting from" label appears only for two or more variants; one or zero hides
            // it.
            if (prizeModel.getVariants().size() > 1)
                viewHolder.listPrizeItemBinding.startingFrom.setVisibility(View.VISIBLE);
            else viewHolder.listPrizeItemBinding.startingFrom.setVisibility(View.GONE);
        }

        // Runs for every view type. With no prizes the count is 2, so binding the carousel row at
        // position 1 already requests more; with 10 prizes it fires at position 11.
        if (position == getItemCount() - 1) onLoadMoreListener.onLoadMore();

    }

    /**
     * New rows start after the existing prizes plus the two fixed rows: with 5 prizes held, adding
     * 3 inserts at positions 7 to 9.
     */
    public void addPrizes(ArrayList<PrizeModel> prizeModels) {
        int startIndex = models.size();
        models.addAll(prizeModels);
        notifyItemRangeInserted(startIndex + 2, prizeModels.size());
    }

    /**
     * Empties the carousel list without notifying the RecyclerView.
     */
    public void clearProducts() {
        productsModels.clear();
    }

    public void addProducts(ArrayList<MostSoldProductModel> products) {
        this.productsModels.addAll(products);
        // Only row 1 is marked changed, since the carousel lives there.
        notifyItemChanged(1);
    }

    /**
     * Removes every prize row from position 2 on; the header and carousel rows stay.
     */
    public void clear() {
        int removedCount = models.size();
        models.clear();
        notifyItemRangeRemoved(2, removedCount);
    }

    @Override
    public int getItemCount() {
        // Always at least 2, for the two fixed rows, even with no prizes.
        return models.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_VIEW_TYPE;
        } else if (position == 1) {
            return MOST_SOLD_PRODUCTS_VIEW_TYPE;
        } else {
            return PRODUCTS_VIEW_TYPE;
        }
    }


    class MostBoughtProductsViewHolder extends RecyclerView.ViewHolder {
        ListMostBoughtPrizeRecyclerItemBinding binding;

        public MostBoughtProductsViewHolder(ListMostBoughtPrizeRecyclerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        /**
         * Builds a horizontal carousel over productsModels and forwards its product clicks to the
         * outer OnProductClicked.
         */
        public void bind() {
            binding.mostBoughtProductsRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            adapter = new MostSoldProductsAdapter(productsModels, mContext, new MostSoldProductsAdapter.OnProductClicked() {
                @Override
                public void onProductClicked(MostSoldProductModel mostSoldProductModel) {
                    onProductClicked.onProductClicked(mostSoldProductModel);
                }
            });
            binding.mostBoughtProductsRecycler.setAdapter(adapter);
            isLoaded = true;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        ListTrendingHeaderItemBinding binding;

        public HeaderViewHolder(@NonNull ListTrendingHeaderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * onBindViewHolder calls this only for position 0, which sets the featured-products title.
         */
        public void bind(int position) {
            if (position == 0) {
                binding.headerTv.setText(mContext.getString(R.string.featured_products));
            } else {
                binding.headerTv.setText(mContext.getString(R.string.most_used_activities));
            }

        }
    }

    class PrizeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListPrizeItemBinding listPrizeItemBinding;

        public PrizeViewHolder(ListPrizeItemBinding listPrizeItemBinding) {
            super(listPrizeItemBinding.getRoot());
            this.listPrizeItemBinding = listPrizeItemBinding;
            // The whole parent layout is the tap target; the click resolves its prize at tap time.
            listPrizeItemBinding.parentLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position minus the two fixed rows maps back into models. No position while the
            // row is removed or the list redrawn: such a tap is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // Only the prize id is passed to the listener.
            onClickListener.onItemClicked(models.get(getAdapterPosition() - 2).getId());
        }
    }

}
