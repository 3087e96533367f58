package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.utils.LocaleHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fendalor_testahel_child_data_model_ChildRewardRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for one reward assigned to a child, filled from JSON by Gson. Public accessors go
 * through realmGet$/realmSet$ so that a managed proxy can redirect them to the database.
 */
public class ChildReward extends RealmObject
        implements com_fendalor_testahel_child_data_model_ChildRewardRealmProxyInterface {

    /**
     * Primary key, so at most one stored ChildReward exists per uid.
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
     * Without SerializedName, Gson reads and writes this under the Java field name.
     */
    private int isChangedLocally;
    @SerializedName("assigned_at")
    private long assignedAt;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;
    /**
     * This has no SerializedName either, so the JSON key must be exactly "icon".
     */
    private String icon;
    /**
     * This is boxed, unlike in ChildGoal and ChildSkill. It stays null when the JSON lacks
     * "patch_number", and unboxing it to int then throws.
     */
    @SerializedName("patch_number")
    private Integer patchNumber;

    /**
     * These strings must match the Java field names, because Realm queries refer to fields by
     * these names.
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
     * Gson calls this constructor. No patch number default is set here, so fields missing from the
     * JSON keep Java defaults, which is null for patchNumber.
     */
    public ChildReward() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    public String getRewardId() {
        return realmGet$rewardId();
    }

    public void setRewardId(String rewardId) {
        this.realmSet$rewardId(rewardId);
    }

    /**
     * Only a language of exactly "ar" picks the Arabic name; any other language gets the English
     * one. The result is null if the chosen name is unset.
     */
    public String getName(Context context){
        String language = LocaleHelper.getLanguage(context);
        String name = "";
        if (language.equals("ar")) {
            name = this.realmGet$nameAr();
        }else{
            name = this.realmGet$nameEn();
        }

        return name;
    }

    public String getNameEn() {
        return realmGet$nameEn();
    }

    public void setNameEn(String nameEn) {
        this.realmSet$nameEn(nameEn);
    }

    public String getNameAr() {
        return realmGet$nameAr();
    }

    public void setNameAr(String nameAr) {
        this.realmSet$nameAr(nameAr);
    }

    public int getPoints() {
        return realmGet$points();
    }

    public void setPoints(int points) {
        this.realmSet$points(points);
    }

    public int getIsActive() {
        return realmGet$isActive();
    }

    public void setIsActive(int isActive) {
        this.realmSet$isActive(isActive);
    }

    public int getIsChangedLocally() {
        return realmGet$isChangedLocally();
    }

    public void setIsChangedLocally(int isChangedLocally) {
        this.realmSet$isChangedLocally(isChangedLocally);
    }

    public long getAssignedAt() {
        return realmGet$assignedAt();
    }

    public void setAssignedAt(long assignedAt) {
        this.realmSet$assignedAt(assignedAt);
    }

    public long getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(long updatedAt) {
        this.realmSet$updatedAt(updatedAt);
    }

    public long getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(long createdAt) {
        this.realmSet$createdAt(createdAt);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        this.realmSet$icon(icon);
    }

    /**
     * This can return null, so callers that unbox the result into an int must check it first.
     */
    public Integer getPatchNumber() {
        return realmGet$patchNumber();
    }

    public void setPatchNumber(Integer patchNumber) {
        this.realmSet$patchNumber(patchNumber);
    }

    /**
     * Direct field access applies only to unmanaged instances; a managed proxy overrides each of
     * these methods.
     */
    @Override
    public long realmGet$assignedAt() {
        return this.assignedAt;
    }

    @Override
    public long realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public String realmGet$icon() {
        return this.icon;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public int realmGet$isActive() {
        return this.isActive;
    }

    @Override
    public int realmGet$isChangedLocally() {
        return this.isChangedLocally;
    }

    @Override
    public String realmGet$nameAr() {
        return this.nameAr;
    }

    @Override
    public String realmGet$nameEn() {
        return this.nameEn;
    }

    @Override
    public Integer realmGet$patchNumber() {
        return this.patchNumber;
    }

    @Override
    public int realmGet$points() {
        return this.points;
    }

    @Override
    public String realmGet$rewardId() {
        return this.rewardId;
    }

    @Override
    public long realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public void realmSet$assignedAt(long assignedAt) {
        this.assignedAt = assignedAt;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isActive(int isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$isChangedLocally(int isChangedLocally) {
        this.isChangedLocally = isChangedLocally;
    }

    @Override
    public void realmSet$nameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    @Override
    public void realmSet$nameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    @Override
    public void realmSet$patchNumber(Integer patchNumber) {
        this.patchNumber = patchNumber;
    }

    @Override
    public void realmSet$points(int points) {
        this.points = points;
    }

    @Override
    public void realmSet$rewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
