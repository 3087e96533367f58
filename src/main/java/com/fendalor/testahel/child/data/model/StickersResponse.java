/*
 * Combines a sticker list with a Status and an optional error string to describe loading, success,
 * error, no-connection and server-error results. When Gson reads a response, the "data", "meta"
 * and "links" keys fill the list and its companions. The static factories give the list only on
 * success and the message only on error.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Links;
import com.fendalor.testahel.child.data.model.utils.Meta;
import com.fendalor.testahel.child.data.model.utils.Status;

import java.util.List;

public class StickersResponse {
    @Expose
    @SerializedName("data")
    private List<Sticker> stickers;
    @Expose
    @SerializedName("meta")
    private Meta meta;
    @Expose
    @SerializedName("links")
    private Links links;

    /**
     * Status and error have no Gson annotations and are fixed once by the constructor.
     */
    private final Status status;

    private final String error;

    public StickersResponse(Status status, List<Sticker> stickers, String error) {
        this.status = status;
        this.stickers = stickers;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    public static StickersResponse loading() {
        return new StickersResponse(Status.LOADING, null, null);
    }

    public static StickersResponse success(List<Sticker> stickers) {
        return new StickersResponse(Status.SUCCESS, stickers, null);
    }

    /**
     * Leaves the stickers null and keeps msg for getError, so the status must be checked before
     * reading stickers.
     */
    public static StickersResponse error(String msg) {
        return new StickersResponse(Status.ERROR, null, msg);
    }

    public static StickersResponse noInternetConnection() {
        return new StickersResponse(Status.NO_INTERNET, null, null);
    }

    public static StickersResponse serverError() {
        return new StickersResponse(Status.SERVER_ERROR, null, null);
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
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
