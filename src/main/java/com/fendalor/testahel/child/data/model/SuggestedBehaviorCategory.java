/*
 * Holds one suggested-behavior category as a Realm-stored object that Gson can also fill from
 * JSON. It carries Arabic and English names, a color, an active flag and two timestamps. getName
 * picks which name to show from the current app language, and isSelected is a screen-only flag
 * that Realm does not store.
 */
package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.utils.LocaleHelper;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for a suggested-behavior category.
 */
public class SuggestedBehaviorCategory extends RealmObject {
    /**
     * Each string equals the name of a field below, and TABLE_NAME equals the class name, so
     * renaming a field or the class means changing its string here too.
     */
    public static String TABLE_NAME = "SuggestedBehaviorCategory";
    public static String COLUMN_NAME_AR = "nameAr";
    public static String COLUMN_NAME_EN = "nameEn";
    public static String COLUMN_COLOR = "color";
    public static String COLUMN_CREATED_AT = "createdAt";
    public static String COLUMN_UPDATED_AT = "updatedAt";
    public static String COLUMN_IS_ACTIVE = "isActive";
    public static String COLUMN_ID = "id";

    /**
     * Realm keeps at most one stored object per id value.
     */
    @PrimaryKey
    private int id;
    @SerializedName("name_ar")
    private String nameAr;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("is_active")
    private int isActive;
    private String color;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;
    /**
     * Realm does not save this field, so an object read back from the database starts with false
     * no matter what was set before.
     */
    @Ignore
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNameAr() {
        return nameAr;
    }

    /**
     * Returns nameAr only when LocaleHelper reports the Arabic language; any other language gets
     * nameEn, even if nameEn is null.
     */
    public String getName(Context context) {
        return LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE) ? nameAr : nameEn;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "SuggestedCategory{" +
                "id='" + id + '\'' +
                ", nameAr='" + nameAr + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", isActive=" + isActive +
                ", color=" + color +
                ", updatedAt=" + updatedAt +
                ", createdAt=" + createdAt +
                ", isSelected=" + isSelected +
                '}';
    }
}
