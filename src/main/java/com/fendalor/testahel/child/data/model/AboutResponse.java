/*
 * Holds the outcome of loading the About data: a Status plus the payload, which Gson fills from
 * the "data" key. A static factory builds each state; only success carries an About, and the other
 * three pass null.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Status;

public class AboutResponse {

    private final Status status;
    @SerializedName("data")
    private final About about;

    public AboutResponse(Status status, About about) {
        this.status = status;
        this.about = about;
    }

    public static AboutResponse loading() {
        return new AboutResponse(Status.LOADING, null);
    }

    public static AboutResponse success(About about) {
        return new AboutResponse(Status.SUCCESS, about);
    }

    public static AboutResponse noInternetConnection() {
        return new AboutResponse(Status.NO_INTERNET, null);
    }

    public static AboutResponse serverError() {
        return new AboutResponse(Status.SERVER_ERROR, null);
    }

    public Status getStatus() {
        return status;
    }

    public About getAbout() {
        return about;
    }

}
