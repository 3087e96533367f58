/*
 * Wraps a city list with a Status and an optional error message, so one object can report loading,
 * success, error, no-connection or server-error states. Gson can also fill the data, meta and
 * links fields from a response body. The static factories set at most one of the list or the
 * message: success carries the cities, error carries the text, and the other states carry neither.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Links;
import com.fendalor.testahel.child.data.model.utils.Meta;
import com.fendalor.testahel.child.data.model.utils.Status;

import java.util.List;

public class CityResponseModel {
    @Expose
    @SerializedName("data")
    private List<CityModel> cityModels;
    @Expose
    @SerializedName("meta")
    private Meta meta;
    @Expose
    @SerializedName("links")
    private Links links;

    /**
     * Without Expose, status and error are left out when Gson requires that annotation; they are
     * meant to be set through the constructor and the factories.
     */
    private final Status status;

    private final String error;

    public CityResponseModel(Status status, List<CityModel> cityModels, String error) {
        this.status = status;
        this.cityModels = cityModels;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    public static CityResponseModel loading() {
        return new CityResponseModel(Status.LOADING, null, null);
    }

    public static CityResponseModel success(List<CityModel> cityModels) {
        return new CityResponseModel(Status.SUCCESS, cityModels, null);
    }

    /**
     * Keeps msg for getError and leaves the list null, so callers should check getStatus before
     * reading cities.
     */
    public static CityResponseModel error(String msg) {
        return new CityResponseModel(Status.ERROR, null, msg);
    }

    public static CityResponseModel noInternetConnection() {
        return new CityResponseModel(Status.NO_INTERNET, null, null);
    }

    public static CityResponseModel serverError() {
        return new CityResponseModel(Status.SERVER_ERROR, null, null);
    }

    public List<CityModel> getCityModels() {
        return cityModels;
    }

    public void setCityModels(List<CityModel> cityModels) {
        this.cityModels = cityModels;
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
