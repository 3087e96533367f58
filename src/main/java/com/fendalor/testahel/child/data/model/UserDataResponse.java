/*
 * Reports the result of fetching one user as a status with either the user, read from the JSON
 * "data" key, or error details. error() is the only factory that sets both the structured
 * TestahelError from the "errors" key and a plain message string; the other factories leave both
 * null.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Status;
import com.fendalor.testahel.child.data.model.utils.TestahelError;

public class UserDataResponse {

    private final Status status;
    @SerializedName("data")
    private final User user;
    @SerializedName("errors")
    private final TestahelError errors;
    private final String error;

    /**
     * All four fields are final and no setter exists, so status and payload stay as passed here.
     */
    public UserDataResponse(Status status, User user, TestahelError errors, String error) {
        this.status = status;
        this.user = user;
        this.errors = errors;
        this.error = error;
    }

    public static UserDataResponse loading() {
        return new UserDataResponse(Status.LOADING, null,
                null, null);
    }

    public static UserDataResponse success(User user) {
        return new UserDataResponse(Status.SUCCESS, user,
                null, null);
    }

    public static UserDataResponse error(TestahelError errors, String error) {
        return new UserDataResponse(Status.ERROR, null,
                errors, error);
    }

    public static UserDataResponse noInternetConnection() {
        return new UserDataResponse(Status.NO_INTERNET, null,
                null, null);
    }

    public static UserDataResponse serverError() {
        return new UserDataResponse(Status.SERVER_ERROR, null,
                null, null);
    }

    public User getUser() {
        return user;
    }

    public TestahelError getErrors() {
        return errors;
    }

    public Status getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }
}
