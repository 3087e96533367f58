/*
 * Shows wish-list entries page by page. addModels appends a page and reports only the inserted
 * range, clear empties the list and redraws, and binding the last row asks the listener for the
 * next page. Each row shows the product name in a bold font, the price, message, date and an
 * image. A tap on the row goes to onClickListener and a tap on the message goes to
 * onClickListenerMessage; both receive the adapter position, which indexes into getModels().
 */
package com.fendalor.testahel.child.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.WishListItemModel;
import com.fendalor.testahel.child.databinding.ListWishItemBinding;
import com.fendalor.testahel.child.ui.listener.OnClickListener;
import com.fendalor.testahel.child.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.child.utils.Utils;

import java.util.ArrayList;

public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.WishListViewHolder> {

    /**
     * Owned by the adapter and filled only through addModels. getModels returns this same list,
     * not a copy.
     */
    private ArrayList<WishListItemModel> models = new ArrayList<>();
    OnClickListener onClickListener;
    Context context;

    private OnLoadMoreListener onLoadMoreListener;
    OnClickListener onClickListenerMessage;

    public WishListAdapter(OnClickListener onClickListener,
                           Context context,
                           OnLoadMoreListener onLoadMoreListener,
                           OnClickListener onClickListenerMessage) {
        this.onClickListener = onClickListener;
        this.context = context;
        this.onLoadMoreListener = onLoadMoreListener;
        this.onClickListenerMessage = onClickListenerMessage;
    }

    public void clear() {

        models.clear();
        notifyDataSetChanged();

    }

    public void addModels(ArrayList<WishListItemModel> models) {

        // The old size is where the new items begin. With 10 existing and 5 added, rows 10 to 14
        // are reported as inserted, so the existing rows are not rebound.
        int positionToStart = this.models.size();

        this.models.addAll(models);

        notifyItemRangeInserted(positionToStart, models.size());

    }

    @NonNull
    @Override
    public WishListViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                 int viewType) {

        return new WishListViewHolder(ListWishItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull WishListViewHolder holder, int position) {


        // The font is looked up on every bind and set on the product name.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.neo_sans_arabic_bold);
        holder.binding.productName.setTypeface(typeface);

        WishListItemModel wishListItemModel = models.get(position);

        // The variant price goes through Float.valueOf and is then passed with the context to
        // getPrice, which builds the text shown.
        holder.binding.price.setText(wishListItemModel.getPrice(context,
                Float.valueOf(wishListItemModel.getVariantPrice())));

        holder.binding.message.setText(wishListItemModel.getMessage());

        holder.binding.productName.setText(wishListItemModel.getName(context));

        holder.binding.dateTime.setText(Utils.getLocalDate2(wishListItemModel.getDate()));

        // A null or empty image path skips loading and shows the logo drawable directly. Setting
        // the image in both branches replaces whatever a recycled row showed before.
        if (wishListItemModel.getProductImage() != null
                && !wishListItemModel.getProductImage().isEmpty()) {
            Utils.loadImage(context, holder.binding.circleImageView,
                    wishListItemModel.getProductImage(), R.drawable.about_logo_icon);
        } else {
            holder.binding.circleImageView.setImageResource(R.drawable.about_logo_icon);
        }

        // Each bind of the last row calls onLoadMore, including rebinds, so the listener decides
        // whether another page exists.
        if (position == models.size() - 1) {

            onLoadMoreListener.onLoadMore();

        }

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public ArrayList<WishListItemModel> getModels() {
        return models;
    }

    class WishListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ListWishItemBinding binding;

        public WishListViewHolder(@NonNull ListWishItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
            // The message view has its own listener, so a tap on the message is handled there and
            // does not also trigger the row's onClick.
            binding.message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No position while the row is removed or the list redrawn: such a tap is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    onClickListenerMessage.onItemClicked(getAdapterPosition());
                }
            });
        }

        @Override
        public void onClick(View v) {
            // The position indexes into getModels(). No position while the row is removed or the
            // list redrawn: such a tap is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            onClickListener.onItemClicked(getAdapterPosition());
        }
    }

}
