/*
 * Wraps a wish-list page as a status plus an item list, paging links and meta, or an error
 * message. The static factories set only status, models and error. success fills models, error
 * fills the message, and loading, noInternetConnection and serverError carry the status alone.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Links;
import com.fendalor.testahel.child.data.model.utils.Meta;
import com.fendalor.testahel.child.data.model.utils.Status;

import java.util.List;

public class WishListResponseModel {

    /**
     * Only status and error are final; models, links and meta have setters and can change after
     * construction.
     */
    private final Status status;
    @Expose
    @SerializedName("data")
    private List<WishListItemModel> models;
    /**
     * The constructor never sets links or meta, so they stay null on every factory-made instance
     * until setLinks and setMeta fill them or Gson reads the "links" and "meta" keys.
     */
    @Expose
    @SerializedName("links")
    private Links links;
    @Expose
    @SerializedName("meta")
    private Meta meta;
    private final String error;

    public WishListResponseModel(Status status, List<WishListItemModel> models, String error) {
        this.status = status;
        this.models = models;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    public static WishListResponseModel loading() {
        return new WishListResponseModel(Status.LOADING, null, null);
    }

    public static WishListResponseModel success(List<WishListItemModel> models) {
        return new WishListResponseModel(Status.SUCCESS, models, null);
    }

    public static WishListResponseModel error(String error) {
        return new WishListResponseModel(Status.ERROR, null, error);
    }

    public static WishListResponseModel noInternetConnection() {
        return new WishListResponseModel(Status.NO_INTERNET, null, null);
    }

    public static WishListResponseModel serverError() {
        return new WishListResponseModel(Status.SERVER_ERROR, null, null);
    }

    public List<WishListItemModel> getModels() {
        return models;
    }

    public void setModels(List<WishListItemModel> models) {
        this.models = models;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
