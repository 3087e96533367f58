/*
 * Result of an API call handed to callers: a Status plus an optional message, field errors parsed
 * from the "errors" key, a single error string and a Throwable. A static factory creates each
 * state, and the two constructors split server-reported errors from thrown failures.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Status;
import com.fendalor.testahel.child.data.model.utils.TestahelError;

@SuppressWarnings("ALL")
public class ApiResponse {

    private final Status status;
    private final String message;
    /**
     * The only non-final field, because the Throwable constructor assigns it through setThrowable
     * and it can be replaced afterwards.
     */
    private Throwable throwable;
    @SerializedName("errors")
    private final TestahelError errors;
    private final String error;

    public ApiResponse(Status status, String message, TestahelError errors, String error) {
        this.status = status;
        this.message = message;
        this.errors = errors;
        this.error = error;
    }

    /**
     * Used for thrown failures and finishStep; message, errors and error are always null here.
     */
    public ApiResponse(Status status, Throwable throwable) {
        this.status = status;
        setThrowable(throwable);
        this.message = null;
        this.errors = null;
        this.error = null;
    }


    public static ApiResponse loading() {
        return new ApiResponse(Status.LOADING, null, null, null);
    }

    public static ApiResponse success() {
        return new ApiResponse(Status.SUCCESS, null, null, null);
    }

    public static ApiResponse success(String message) {
        return new ApiResponse(Status.SUCCESS, message, null, null);
    }

    /**
     * Server-reported error: errors carries the per-field details and error the single message,
     * while throwable stays null.
     */
    public static ApiResponse error(TestahelError errors, String error) {
        return new ApiResponse(Status.ERROR, null, errors, error);
    }

    public static ApiResponse noInternetConnection() {
        return new ApiResponse(Status.NO_INTERNET, null, null, null);
    }

    public static ApiResponse serverError() {
        return new ApiResponse(Status.SERVER_ERROR, null, null, null);
    }

    /**
     * Failure raised while making the call, such as an exception, with no server payload.
     */
    public static ApiResponse error(Throwable throwable) {
        return new ApiResponse(Status.ERROR, throwable);
    }

    /**
     * FINISH_STEP goes through the Throwable constructor with a null throwable, so every payload
     * field is null.
     */
    public static ApiResponse finishStep() {
        return new ApiResponse(Status.FINISH_STEP, null);
    }


    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TestahelError getErrors() {
        return errors;
    }

    public String getError() {
        return error;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
