/*
 * Gson fills the single URL from the destination key; being Serializable lets a PrizeModel
 * carrying these images be serialized whole.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One image of a prize: its URL.
 */
public class PrizeImageModel implements Serializable {

    @Expose
    @SerializedName("destination")
    private String destination;

    public String getDestination() {
        return destination;
    }
}
