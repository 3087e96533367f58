/*
 * Wraps a single prize rather than a list, together with a Status and an optional error text, for
 * loading, success, error, no-connection and server-error states. Gson can fill the prize from the
 * "data" key and also the meta and links fields. The factories set at most one of prize and
 * message.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Links;
import com.fendalor.testahel.child.data.model.utils.Meta;
import com.fendalor.testahel.child.data.model.utils.Status;

public class PrizeResponseModel {
    @Expose
    @SerializedName("data")
    private PrizeModel prize;
    @Expose
    @SerializedName("meta")
    private Meta meta;
    @Expose
    @SerializedName("links")
    private Links links;

    /**
     * Unannotated and final, status and error are assigned only in the constructor, which every
     * factory calls.
     */
    private final Status status;

    private final String error;

    public PrizeResponseModel(Status status, PrizeModel prizeModel, String error) {
        this.status = status;
        this.prize = prizeModel;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    public static PrizeResponseModel loading() {
        return new PrizeResponseModel(Status.LOADING, null, null);
    }

    public static PrizeResponseModel success(PrizeModel prizeModel) {
        return new PrizeResponseModel(Status.SUCCESS, prizeModel, null);
    }

    /**
     * The prize stays null on the error path, so getPrize is only meaningful after checking for
     * SUCCESS.
     */
    public static PrizeResponseModel error(String msg) {
        return new PrizeResponseModel(Status.ERROR, null, msg);
    }

    public static PrizeResponseModel noInternetConnection() {
        return new PrizeResponseModel(Status.NO_INTERNET, null, null);
    }

    public static PrizeResponseModel serverError() {
        return new PrizeResponseModel(Status.SERVER_ERROR, null, null);
    }

    public PrizeModel getPrize() {
        return prize;
    }

    public void setPrize(PrizeModel prizeModel) {
        this.prize = prizeModel;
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
