/*
 * Realm-persisted reward record that Gson fills from server JSON, with SerializedName mapping the
 * snake_case keys onto fields. The COLUMN_ constants hold the Realm field names used in queries,
 * and getName picks the Arabic or English name from the current locale.
 */
package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.utils.LocaleHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for a reward, keyed by the server "uid".
 */
public class AllReward extends RealmObject {

    /**
     * Each constant must equal the Java field name, since Realm queries by field name; renaming a
     * field without its constant makes queries on it fail at runtime.
     */
    public static String TABLE_NAME = "AllReward";
    public static String COLUMN_ID = "id";
    public static String COLUMN_NAME_EN = "nameEn";
    public static String COLUMN_NAME_AR = "nameAr";
    public static String COLUMN_POINTS = "points";
    public static String COLUMN_IS_ACTIVE = "isActive";
    public static String COLUMN_IS_CHANGED_LOCALLY = "isChangedLocally";
    public static String COLUMN_UPDATED_AT = "updatedAt";
    public static String COLUMN_CREATED_AT = "createdAt";
    public static String COLUMN_ICON = "icon";

    /**
     * Primary key taken from the JSON "uid"; Realm requires it to be unique among AllReward rows.
     */
    @SerializedName("uid")
    @PrimaryKey
    private String id;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("name_ar")
    private String nameAr;
    /**
     * No SerializedName here or on icon, so Gson matches these fields to JSON keys of the same
     * name.
     */
    private int points;
    /**
     * Kept as an int flag as delivered by the server rather than a boolean.
     */
    @SerializedName("is_active")
    private int isActive;
    /**
     * Has no SerializedName, so server JSON without an "isChangedLocally" key leaves it 0 and only
     * local code changes it.
     */
    private int isChangedLocally;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;
    private String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns nameAr when LocaleHelper reports the Arabic language and nameEn for any other
     * language; the result is null if the server omitted that name.
     */
    public String getName(Context context) {
        if (LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE))
            return nameAr;
        return nameEn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsChangedLocally() {
        return isChangedLocally;
    }

    public void setIsChangedLocally(int isChangedLocally) {
        this.isChangedLocally = isChangedLocally;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
