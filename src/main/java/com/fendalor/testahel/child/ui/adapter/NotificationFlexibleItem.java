/*
 * Builds one notification row for a FlexibleAdapter list: the adapter asks for the layout, creates
 * a NotificationViewHolder that finds the card, title, date and image views once, and then calls
 * bindViewHolder to fill them from the held Notification. Texts are resolved through the
 * RecyclerView's context. The row's card click hands that same Notification to the listener given
 * at construction.
 */
package com.fendalor.testahel.child.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.Notification;
import com.fendalor.testahel.child.ui.listener.OnNotificationSelectListener;
import com.fendalor.testahel.child.utils.Utils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class NotificationFlexibleItem extends AbstractFlexibleItem<NotificationFlexibleItem.NotificationViewHolder> {
    private Notification notification;
    private OnNotificationSelectListener onNotificationSelectListener;

    public NotificationFlexibleItem(Notification notification, OnNotificationSelectListener onNotificationSelectListener) {
        this.notification = notification;
        this.onNotificationSelectListener = onNotificationSelectListener;
    }

    @Override
    public boolean equals(Object inObject) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.custom_notification_row_layout;
    }

    @Override
    public NotificationViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new NotificationViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
        // A null notification skips the whole bind, so a recycled holder keeps the previous row's
        // text, image visibility and click listener.
        if (notification != null) {
            holder.tvTitle.setText(notification.getBody(adapter.getRecyclerView().getContext()));

            // The date is shown as formatted by Utils.getLocalDate3 from the creation time.
            holder.tvDate.setText(Utils.getLocalDate3(notification.getCreatedAt()));
            // Only the exact type "whislist" shows the product image and replaces the body-only
            // title with: title "body". Other types hide an image a recycled row showed.
            if (notification.getType().equals("whislist")) {
                holder.productImage.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(String.format("%s \"%s\"", notification.getTitle(adapter.getRecyclerView().getContext()), notification.getBody(adapter.getRecyclerView().getContext())));
            } else {
                holder.productImage.setVisibility(View.GONE);
            }
            // A new listener is set on every bind, so a recycled card always reports the
            // notification of the item it now shows.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNotificationSelectListener.onSelect(notification);
                }
            });
        }
    }

    public class NotificationViewHolder extends FlexibleViewHolder {
        CardView cardView;
        TextView tvTitle;
        TextView tvDate;
        ImageView productImage;

        /**
         * Views are looked up once per holder and reused on every later bind of a recycled row.
         */
        public NotificationViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            productImage = view.findViewById(R.id.product_image);
            cardView = view.findViewById(R.id.card_view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDate = view.findViewById(R.id.tv_date);
        }

    }
}
