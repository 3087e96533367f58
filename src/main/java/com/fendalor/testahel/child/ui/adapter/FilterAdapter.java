/*
 * Shows merchants or categories as a paged, single-choice list of image tiles. Pages arrive
 * through addMerchants, which appends and announces only the new range. Binding the last row asks
 * onLoadMoreListener for the next page. The choice is kept as an id, with -1 for none, and the
 * chosen item's name is set when that row is bound or tapped. Callers read the choice from the
 * public fields selectedId and selectedName. type decides whether names come from getName or from
 * the locale-aware category name.
 */
package com.fendalor.testahel.child.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.FilterModel;
import com.fendalor.testahel.child.databinding.ListFilterItemBinding;
import com.fendalor.testahel.child.ui.bottomSheet.FilterBottomSheet;
import com.fendalor.testahel.child.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.child.utils.Utils;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    private ArrayList<FilterModel> models = new ArrayList<>();
    private Context mContext;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Public so the caller can read the choice. A tap on the chosen row sets it to -1.
     */
    public int selectedId;
    /**
     * Filled only as rows are bound or tapped. A preselected id passed to the constructor gets its
     * name once that row is bound; before that the field is null.
     */
    public String selectedName;
    private String type;


    public FilterAdapter(Context mContext, OnLoadMoreListener onLoadMoreListener, String type, int selectedId) {
        this.mContext = mContext;
        this.onLoadMoreListener = onLoadMoreListener;
        this.type = type;
        this.selectedId = selectedId;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListFilterItemBinding filterItemBinding = ListFilterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FilterViewHolder(filterItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        FilterModel filterModel = models.get(position);
        holder.listFilterItemBinding.name.setSelected(true);
        if (type.equals(FilterBottomSheet.MERCHANT_TYPE))
            holder.listFilterItemBinding.name.setText(filterModel.getName());
        else
            holder.listFilterItemBinding.name.setText(filterModel.getNameForCategoryLocale(mContext));
        Utils.loadImage(mContext, holder.listFilterItemBinding.image, filterModel.getImage(), R.drawable.about_logo_icon);
        // Fires on each bind of the last row, not once per page. With 20 items, binding position
        // 19 calls onLoadMore, and so does a redraw after notifyDataSetChanged while that row is
        // on screen.
        if (position == models.size() - 1)
            onLoadMoreListener.onLoadMore();
        // Every row sets its background in both branches, so a recycled holder never keeps another
        // item's highlight.
        if (filterModel.getId() == selectedId) {
            holder.listFilterItemBinding.imageParent.setBackgroundResource(R.drawable.bg_rounded_filter_rectangle_selected);
            setSelectedName(filterModel);
        } else holder.listFilterItemBinding.imageParent.setBackgroundResource(R.drawable.bg_rounded_prize_rectangle);
    }

    private void setSelectedName(FilterModel filterModel) {
        if (type.equals(FilterBottomSheet.MERCHANT_TYPE))
            selectedName = filterModel.getName();
        else
            selectedName = filterModel.getNameForCategoryLocale(mContext);

    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void addMerchants(ArrayList<FilterModel> filterModels) {
        // The old size is the index of the first new item. With 20 items and 10 added, positions
        // 20 to 29 are announced as inserted.
        int position = models.size();
        models.addAll(filterModels);
        notifyItemRangeInserted(position, filterModels.size());

    }

    class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListFilterItemBinding listFilterItemBinding;

        public FilterViewHolder(ListFilterItemBinding binding) {
            super(binding.getRoot());
            listFilterItemBinding = binding;
            listFilterItemBinding.parentLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is -1 (NO_POSITION) while the row is being removed or the list
            // redrawn, and such a tap is ignored.
            if (getAdapterPosition() >= 0) {
                // Tapping the chosen row resets the id to -1 and leaves selectedName unchanged.
                // Tapping another row takes its id and name.
                if (selectedId == models.get(getAdapterPosition()).getId())
                    selectedId = -1;
                else {
                    FilterModel filterModel = models.get(getAdapterPosition());
                    selectedId = filterModel.getId();
                    if (type.equals(FilterBottomSheet.MERCHANT_TYPE))
                        selectedName = filterModel.getName();
                    else
                        selectedName = filterModel.getNameForCategoryLocale(mContext);
                }
                // Every row is redrawn because both the newly chosen and the previously chosen row
                // change their background.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Needed before loading a different set, since addMerchants only appends.
     */
    public void clear() {
        models.clear();
        notifyDataSetChanged();
    }
}
