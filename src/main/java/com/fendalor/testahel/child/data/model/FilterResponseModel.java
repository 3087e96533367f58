/*
 * Pairs a list of filter models with a Status and an optional error text so that one type can
 * describe loading, success, error, no-connection and server-error results. The data, meta and
 * links fields also map to the keys of a response for Gson. Only success supplies a list and only
 * error supplies a message; the other factories leave both null.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Links;
import com.fendalor.testahel.child.data.model.utils.Meta;
import com.fendalor.testahel.child.data.model.utils.Status;

import java.util.List;

public class FilterResponseModel {
    @Expose
    @SerializedName("data")
    private List<FilterModel> filterModels;
    @Expose
    @SerializedName("meta")
    private Meta meta;
    @Expose
    @SerializedName("links")
    private Links links;

    /**
     * These two fields have no Expose or SerializedName, so they come from the factories rather
     * than from the response JSON.
     */
    private final Status status;

    private final String error;

    public FilterResponseModel(Status status, List<FilterModel> filterModels, String error) {
        this.status = status;
        this.filterModels = filterModels;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    public static FilterResponseModel loading() {
        return new FilterResponseModel(Status.LOADING, null, null);
    }

    public static FilterResponseModel success(List<FilterModel> filterModels) {
        return new FilterResponseModel(Status.SUCCESS, filterModels, null);
    }

    /**
     * The list stays null here, so reading getData without checking the status can give null.
     */
    public static FilterResponseModel error(String msg) {
        return new FilterResponseModel(Status.ERROR, null, msg);
    }

    public static FilterResponseModel noInternetConnection() {
        return new FilterResponseModel(Status.NO_INTERNET, null, null);
    }

    public static FilterResponseModel serverError() {
        return new FilterResponseModel(Status.SERVER_ERROR, null, null);
    }

    /**
     * The list is reached through getData and setData, unlike the other response types, whose
     * accessors are named after their contents.
     */
    public List<FilterModel> getData() {
        return filterModels;
    }

    public void setData(List<FilterModel> filterModels) {
        this.filterModels = filterModels;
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
