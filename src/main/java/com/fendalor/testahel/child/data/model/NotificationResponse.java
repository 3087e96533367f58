/*
 * Carries the state of a notification list: a Status plus either a list of FlexibleAdapter items
 * with links and meta, or a single selected notification. Gson can fill the raw notification list
 * from the "data" key. The factories build states from items that are already converted. The two
 * constructors never overlap: one sets the item list, links and meta, and the other sets only the
 * selection.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Links;
import com.fendalor.testahel.child.data.model.utils.Meta;
import com.fendalor.testahel.child.data.model.utils.Status;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

public class NotificationResponse {


    /**
     * Only Gson deserialization fills this list; no constructor or factory assigns it, so it is
     * null on factory-built instances.
     */
    @SerializedName("data")
    private List<Notification> notifications;
    private Status status;
    private Notification selectedNotification;
    private List<AbstractFlexibleItem> flexibleItems;
    private Links links;

    private Meta meta;

    /**
     * Every factory except selectNotification uses this constructor and passes null for links and
     * meta.
     */
    public NotificationResponse(Status status, List<AbstractFlexibleItem> flexibleItems, Links links, Meta meta) {
        this.status = status;
        this.flexibleItems = flexibleItems;
        this.links = links;
        this.meta = meta;
    }

    /**
     * Leaves the item list, links and meta null; only the status and the selection are set.
     */
    public NotificationResponse(Status status, Notification selectedNotification) {
        this.status = status;
        setSelectedNotification(selectedNotification);
    }


    public static NotificationResponse loading() {
        return new NotificationResponse(Status.LOADING, null, null, null);
    }

    public static NotificationResponse success(List<AbstractFlexibleItem> items) {
        return new NotificationResponse(Status.SUCCESS, items, null, null);
    }

    public static NotificationResponse noInternetConnection() {
        return new NotificationResponse(Status.NO_INTERNET, null, null, null);
    }

    public static NotificationResponse serverError() {
        return new NotificationResponse(Status.SERVER_ERROR, null, null, null);
    }

    /**
     * Uses Status.SELECT, which none of the other response types here produce.
     */
    public static NotificationResponse selectNotification(Notification notification) {
        return new NotificationResponse(Status.SELECT, notification);
    }

    public Status getStatus() {
        return status;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }


    public List<AbstractFlexibleItem> getFlexibleItems() {
        return flexibleItems;
    }

    public Notification getSelectedNotification() {
        return selectedNotification;
    }

    public void setSelectedNotification(Notification selectedNotification) {
        this.selectedNotification = selectedNotification;
    }
}
