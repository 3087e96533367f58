package com.fendalor.testahel.child.data.model.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging facts of a list response; the app pages on while last_page is beyond the page it read.
 */
public class Meta {

    @Expose
    @SerializedName("current_page")
    private int currentPage;
    @Expose
    @SerializedName("from")
    private Integer from;
    @Expose
    @SerializedName("last_page")
    private int lastPage;
    @Expose
    @SerializedName("path")
    private String path;
    @Expose
    @SerializedName("per_page")
    private int perPage;
    @Expose
    @SerializedName("to")
    private Integer to;
    @Expose
    @SerializedName("total")
    private int total;

    public int getLastPage() {
        return lastPage;
    }
}
