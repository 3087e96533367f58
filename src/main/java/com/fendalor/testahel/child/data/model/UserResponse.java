/*
 * Reports a user-and-device result as a status plus either payload or error details, built through
 * one static factory per status. success is the only factory that fills both user and device.
 * error is the only one that fills the TestahelError and message. loading, noInternetConnection
 * and serverError leave all four payload fields null.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Status;
import com.fendalor.testahel.child.data.model.utils.TestahelError;

public class UserResponse {

    private final Status status;
    private final User user;
    private final Device device;
    @SerializedName("errors")
    private final TestahelError errors;
    private final String error;

    /**
     * Fields are final with no setters, so nothing here changes them after construction.
     */
    public UserResponse(Status status, User user, Device device, TestahelError errors, String error) {
        this.status = status;
        this.user = user;
        this.device = device;
        this.errors = errors;
        this.error = error;
    }

    public static UserResponse loading() {
        return new UserResponse(Status.LOADING, null,
                null, null, null);
    }

    public static UserResponse success(User user, Device device) {
        return new UserResponse(Status.SUCCESS, user,
                device, null, null);
    }

    public static UserResponse error(TestahelError errors, String error) {
        return new UserResponse(Status.ERROR, null,
                null, errors, error);
    }

    public static UserResponse noInternetConnection() {
        return new UserResponse(Status.NO_INTERNET, null,
                null, null, null);
    }

    public static UserResponse serverError() {
        return new UserResponse(Status.SERVER_ERROR, null,
                null, null, null);
    }

    public User getUser() {
        return user;
    }

    public Device getDevice() {
        return device;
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
