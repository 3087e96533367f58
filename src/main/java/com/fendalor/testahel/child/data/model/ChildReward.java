/*
 * Stores one reward assigned to a child as a Realm row, filled by Gson from JSON keys; getName
 * returns the Arabic or English name for the current app language. Unlike the goal and skill
 * models, patchNumber is a nullable Integer with no constructor default, and there is no
 * ChildActivity mapping or hashCode override.
 */
package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.utils.LocaleHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for one reward assigned to a child, filled from JSON by Gson.
 */
public class ChildReward extends RealmObject {

    /**
     * The primary key is the relation's "uid"; the reward itself is kept apart in rewardId.
     */
    @PrimaryKey
    @SerializedName("uid")
    private String id;
    @SerializedName("reward_uid")
    private String rewardId;
    @SerializedName("reward_name_en")
    private String nameEn;
    @SerializedName("reward_name_ar")
    private String nameAr;
    @SerializedName("relation_points")
    private int points;
    @SerializedName("is_active")
    private int isActive;
    /**
     * It has no SerializedName, so Gson fills it only from a JSON key spelled isChangedLocally;
     * otherwise it is 0.
     */
    private int isChangedLocally;
    @SerializedName("assigned_at")
    private long assignedAt;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;
    /**
     * It is also unannotated, so it is read from a JSON key named icon and stays null without one.
     */
    private String icon;
    /**
     * It is boxed and never defaulted, so a payload without patch_number leaves it null;
     * getPatchNumber then returns null, and unboxing that into an int throws NullPointerException.
     */
    @SerializedName("patch_number")
    private Integer patchNumber;

    /**
     * Each column name must equal its field name, because Realm queries use field names; only some
     * of the fields have a constant.
     */
    public static String TABLE_NAME = "ChildReward";
    public static String COLUMN_ID = "id";
    public static String COLUMN_PATCH_NUMBER = "patchNumber";
    public static String COLUMN_IS_CHANGED_LOCALLY = "isChangedLocally";
    public static String COLUMN_IS_ACTIVE = "isActive";
    public static String COLUMN_UPDATED_AT = "updatedAt";
    public static String COLUMN_CREATED_AT = "createdAt";
    public static String COLUMN_ASSIGNED_AT = "assignedAt";
    public static String COLUMN_ICON = "icon";

    /**
     * Unlike in ChildGoal and ChildSkill, nothing is preset here.
     */
    public ChildReward() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    /**
     * Returns nameAr only when the language equals ARABIC_LANGUAGE, otherwise nameEn, so the
     * result is null when that name is absent.
     */
    public String getName(Context context){
        String language = LocaleHelper.getLanguage(context);
        String name = "";
        if (language.equals(LocaleHelper.ARABIC_LANGUAGE)) {
            name = this.nameAr;
        }else{
            name = this.nameEn;
        }

        return name;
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

    public long getAssignedAt() {
        return assignedAt;
    }

    public void setAssignedAt(long assignedAt) {
        this.assignedAt = assignedAt;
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

    public Integer getPatchNumber() {
        return patchNumber;
    }

    public void setPatchNumber(Integer patchNumber) {
        this.patchNumber = patchNumber;
    }
}
