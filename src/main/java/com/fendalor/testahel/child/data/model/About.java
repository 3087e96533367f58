/*
 * Gson-mapped holder for the app's about text in two languages; callers pick contentAr or
 * contentEn themselves, since no getter here looks at the app's language.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "about the app" text in Arabic and English.
 */
public class About {

    @Expose
    @SerializedName("content_ar")
    private String contentAr;
    @Expose
    @SerializedName("content_en")
    private String contentEn;

    /**
     * Gson runs this empty constructor, then fills the fields from content_ar and content_en.
     */
    public About() {
    }

    public String getContentAr() {
        return contentAr;
    }

    public void setContentAr(String contentAr) {
        this.contentAr = contentAr;
    }

    public String getContentEn() {
        return contentEn;
    }

    public void setContentEn(String contentEn) {
        this.contentEn = contentEn;
    }
}
