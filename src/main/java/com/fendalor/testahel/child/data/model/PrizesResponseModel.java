/*
 * Holds a list of prizes with a Status and an optional error message, covering loading, success,
 * error, no-connection and server-error states. The JSON keys "data", "meta" and "links" map onto
 * the list and its companions for Gson. Only success passes prizes, and only error passes a
 * message; the other three factories leave both null.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Links;
import com.fendalor.testahel.child.data.model.utils.Meta;
import com.fendalor.testahel.child.data.model.utils.Status;

import java.util.List;

public class PrizesResponseModel {
    @Expose
    @SerializedName("data")
    private List<PrizeModel> prizes;
    @Expose
    @SerializedName("meta")
    private Meta meta;
    @Expose
    @SerializedName("links")
    private Links links;

    /**
     * Status and error lack Expose, so Gson set up to require it ignores them; the constructor is
     * their only source.
     */
    private final Status status;

    private final String error;

    public PrizesResponseModel(Status status, List<PrizeModel> prizes, String error) {
        this.status = status;
        this.prizes = prizes;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    public static PrizesResponseModel loading() {
        return new PrizesResponseModel(Status.LOADING, null, null);
    }

    public static PrizesResponseModel success(List<PrizeModel> prizes) {
        return new PrizesResponseModel(Status.SUCCESS, prizes, null);
    }

    /**
     * No prizes are attached here, so getPrizes returns null for this state.
     */
    public static PrizesResponseModel error(String msg) {
        return new PrizesResponseModel(Status.ERROR, null, msg);
    }

    public static PrizesResponseModel noInternetConnection() {
        return new PrizesResponseModel(Status.NO_INTERNET, null, null);
    }

    public static PrizesResponseModel serverError() {
        return new PrizesResponseModel(Status.SERVER_ERROR, null, null);
    }

    public List<PrizeModel> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<PrizeModel> prizes) {
        this.prizes = prizes;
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
