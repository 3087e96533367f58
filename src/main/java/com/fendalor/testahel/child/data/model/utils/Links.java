package com.fendalor.testahel.child.data.model.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Page links of a list response; prev and next are null at the ends.
 */
public class Links {

    @Expose
    @SerializedName("first")
    private String first;
    @Expose
    @SerializedName("last")
    private String last;
    @Expose
    @SerializedName("prev")
    private String prev;
    @Expose
    @SerializedName("next")
    private String next;
}
