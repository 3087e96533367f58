/*
 * Plain holder for one behavior's totals, filled through its setters rather than parsed from JSON,
 * since no field carries a Gson annotation; getName is the only method that reads the app's
 * language.
 */
package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.fendalor.testahel.child.utils.LocaleHelper;

/**
 * One behavior summed over the statistics period: its points, type, category and the colour of
 * its chart slice.
 */
public class Behavior {

    private String id;
    private String nameEn;
    private String nameAr;
    private String type;
    private long createdAt;
    private int points;
    private int color;
    /**
     * Integer rather than int so that a behavior without a category can hold null.
     */
    private Integer categoryId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    /**
     * Returns nameAr only when the app language equals the Arabic code; every other language falls
     * back to nameEn, and a name that was never set comes back null.
     */
    public String getName(Context context) {
        return LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE) ? nameAr : nameEn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }
}
