/*
 * Shows a paged list of sticker images and asks its listener for the next page whenever the last
 * row is bound. addStickers grows the list given to the constructor in place and redraws every
 * row. clearStickers empties that list. Each row registers a click handler whose body is empty.
 */
package com.fendalor.testahel.child.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.Sticker;
import com.fendalor.testahel.child.databinding.StickerItemBinding;
import com.fendalor.testahel.child.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.child.utils.Utils;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    /**
     * This is the caller's list itself, held by reference, so addStickers and clearStickers also
     * change the list the caller passed in.
     */
    private ArrayList<Sticker> stickers;
    private Context context;
    private OnLoadMoreListener onLoadMoreListener;

    public StickerAdapter(ArrayList<Sticker> stickers, Context context, OnLoadMoreListener onLoadMoreListener) {
        this.stickers = stickers;
        this.context = context;
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        StickerItemBinding stickerItemBinding =
                StickerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new StickerViewHolder(stickerItemBinding);

    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {

        // Loads the sticker's image into the row and passes the logo drawable to Utils.loadImage
        // as well.
        Utils.loadImage(context, holder.binding.stickerImage, stickers.get(position).getSticker(), R.drawable.about_logo_icon);

        // Binding the last row is the signal to fetch more: with 20 stickers, binding position 19
        // calls onLoadMore. It fires again each time that row is rebound, so the listener decides
        // whether a request is really due.
        if (position == getItemCount() - 1) {

            onLoadMoreListener.onLoadMore();

        }

    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public void addStickers(ArrayList<Sticker> stickers) {

        // Appends after the current items; notifyDataSetChanged then rebinds every visible row,
        // not just the new ones.
        this.stickers.addAll(stickers);

        notifyDataSetChanged();

    }

    public void clearStickers() {

        stickers.clear();

    }

    public class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        StickerItemBinding binding;

        public StickerViewHolder(@NonNull StickerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
