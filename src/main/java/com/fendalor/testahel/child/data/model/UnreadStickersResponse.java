/*
 * Carries the outcome of loading unread stickers as a status plus either a sticker list or an
 * error message. Each static factory fixes the status. success carries the list, error carries the
 * message, and loading, noInternetConnection and serverError carry only the status. Callers should
 * check getStatus before reading the other fields.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Status;

import java.util.List;

public class UnreadStickersResponse {

    private final Status status;
    /**
     * The only non-final field: Gson maps the JSON "data" key here, and setStickers can swap the
     * list after construction.
     */
    @SerializedName("data")
    @Expose
    private List<UnreadSticker> stickers;
    private final String error;

    public UnreadStickersResponse(Status status, List<UnreadSticker> stickers, String error) {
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

    public static UnreadStickersResponse loading() {
        return new UnreadStickersResponse(Status.LOADING, null, null);
    }

    public static UnreadStickersResponse success(List<UnreadSticker> stickers) {
        return new UnreadStickersResponse(Status.SUCCESS, stickers, null);
    }

    public static UnreadStickersResponse error(String error) {
        return new UnreadStickersResponse(Status.ERROR, null, error);
    }

    public static UnreadStickersResponse noInternetConnection() {
        return new UnreadStickersResponse(Status.NO_INTERNET, null, null);
    }

    public static UnreadStickersResponse serverError() {
        return new UnreadStickersResponse(Status.SERVER_ERROR, null, null);
    }

    public List<UnreadSticker> getStickers() {
        return stickers;
    }

    public void setStickers(List<UnreadSticker> stickers) {
        this.stickers = stickers;
    }
}
