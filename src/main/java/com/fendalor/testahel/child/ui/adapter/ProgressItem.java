/*
 * Footer row for a FlexibleAdapter with endless scrolling: it shows either the loader GIF or a
 * status message. The status is chosen on each bind from the adapter's endless flag, a
 * NO_MORE_LOAD payload, or a value set by setStatus. NO_MORE_LOAD, ON_CANCEL and ON_ERROR are
 * shown once and then reset to MORE_TO_LOAD, so the following bind shows the loader again.
 */
package com.fendalor.testahel.child.ui.adapter;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fendalor.testahel.child.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.Payload;
import eu.davidea.flexibleadapter.helpers.AnimatorHelper;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ProgressItem extends AbstractFlexibleItem<ProgressItem.ProgressViewHolder> {

    public enum StatusEnum {
        MORE_TO_LOAD,
        DISABLE_ENDLESS,
        NO_MORE_LOAD,
        ON_CANCEL,
        ON_ERROR
    }

    /**
     * MORE_TO_LOAD is the default and the state every one-shot status falls back to.
     */
    private StatusEnum status = StatusEnum.MORE_TO_LOAD;

    public ProgressItem() {
    }

    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        return this == o;//True if the same object instance
    }

    @Override
    public int getLayoutRes() {
        return R.layout.progress_item;
    }

    @Override
    public ProgressViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ProgressViewHolder(view, adapter);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, ProgressViewHolder holder, int position, List<Object> payloads) {
        holder.progressBar.setVisibility(View.GONE); //Compulsory to bind hidden Progress
        holder.progressMessage.setVisibility(View.VISIBLE);
        // Disabled endless scrolling overrides any stored status; a NO_MORE_LOAD payload is
        // honored only while it is enabled.
        if (!adapter.isEndlessScrollEnabled()) {
            setStatus(StatusEnum.DISABLE_ENDLESS);
        } else if (payloads.contains(Payload.NO_MORE_LOAD)) {
            setStatus(StatusEnum.NO_MORE_LOAD);
        }
        switch (status) {
            case NO_MORE_LOAD:
                holder.progressMessage.setVisibility(View.VISIBLE);
                holder.progressMessage.setText("noloadmore");
                // The reset happens after the message is set, so this bind still shows it but the
                // next one shows the loader.
                setStatus(StatusEnum.MORE_TO_LOAD);
                break;
            case DISABLE_ENDLESS:
                // DISABLE_ENDLESS is not reset here; it stays until setStatus changes it.
                holder.progressMessage.setText("endless Disabled");
                break;
            case ON_CANCEL:
                holder.progressMessage.setText("endlesscancel");
                setStatus(StatusEnum.MORE_TO_LOAD);
                break;
            case ON_ERROR:
                holder.progressMessage.setText("endlessError");
                setStatus(StatusEnum.MORE_TO_LOAD);
                break;
            // MORE_TO_LOAD lands here: the loader GIF is shown and the message is hidden.
            default:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressMessage.setVisibility(View.GONE);
                break;
        }
    }

    /*It has to extends FlexibleViewHolder to support Scroll Animations (mode ALPHA, SCALE, etc)*/
    static class ProgressViewHolder extends FlexibleViewHolder {
        GifImageView progressBar;
        TextView progressMessage;

        ProgressViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            progressBar =  view.findViewById(R.id.pb_load_more);
            progressMessage =  view.findViewById(R.id.tv_loadmore);
            try {
                // The GIF is decoded once per holder; if that fails the error is printed and the
                // view keeps no loader drawable.
                GifDrawable gifFromResource = new GifDrawable(adapter.getRecyclerView().getResources(),R.drawable.loader);
                progressBar.setImageDrawable(gifFromResource);

            }catch (Resources.NotFoundException | IOException e){
                e.printStackTrace();
            }
        }

        @Override
        public void scrollAnimators(@NonNull List<Animator> animators, int position, boolean isForward) {
            // Rows scale up from zero size when they scroll into view.
            AnimatorHelper.scaleAnimator(animators, itemView, 0f);
        }
    }

}
