/*
 * Wraps the most-sold product list with a Status and an error text, so it can signal loading,
 * success, error, no-connection or server-error states. Unlike the city and prize responses, it
 * has no meta or links fields; only "data" maps to JSON.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Status;

import java.util.List;

public class MostSoldProductsResponseModel {

    @Expose
    @SerializedName("data")
    private List<MostSoldProductModel> data;
    /**
     * Status and error are set only through the constructor; they carry no Gson annotations.
     */
    private final Status status;
    private final String error;
    public MostSoldProductsResponseModel(Status status, List<MostSoldProductModel> data, String error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    public static MostSoldProductsResponseModel loading() {
        return new MostSoldProductsResponseModel(Status.LOADING, null, null);
    }

    /**
     * The only factory that passes a list; every other factory leaves data null.
     */
    public static MostSoldProductsResponseModel success(List<MostSoldProductModel> data) {
        return new MostSoldProductsResponseModel(Status.SUCCESS, data, null);
    }

    public static MostSoldProductsResponseModel error(String msg) {
        return new MostSoldProductsResponseModel(Status.ERROR, null, msg);
    }

    public static MostSoldProductsResponseModel noInternetConnection() {
        return new MostSoldProductsResponseModel(Status.NO_INTERNET, null, null);
    }

    public static MostSoldProductsResponseModel serverError() {
        return new MostSoldProductsResponseModel(Status.SERVER_ERROR, null, null);
    }

    public List<MostSoldProductModel> getData() {
        return data;
    }

    public void setData(List<MostSoldProductModel> data) {
        this.data = data;
    }

}
