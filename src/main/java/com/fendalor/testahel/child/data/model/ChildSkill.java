package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.utils.LocaleHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fendalor_testahel_child_data_model_ChildSkillRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

/**
 * Realm model for one skill assigned to a child, parsed by Gson. Public accessors must go through
 * realmGet$/realmSet$, which a managed proxy overrides to read and write the database.
 */
public class ChildSkill extends RealmObject
        implements com_fendalor_testahel_child_data_model_ChildSkillRealmProxyInterface {
    /**
     * Primary key, so at most one stored ChildSkill exists per uid.
     */
    @PrimaryKey
    @SerializedName("uid")
    private String id;

    @SerializedName("skill_uid")
    private String skillId;

    @SerializedName("skill_name_en")
    private String nameEn;

    @SerializedName("skill_name_ar")
    private String nameAr;

    @SerializedName("relation_points")
    private int points;

    @SerializedName("is_active")
    private int isActive;

    @SerializedName("patch_number")
    private int patchNumber;

    /**
     * Without SerializedName, Gson reads and writes this under the Java field name rather than a
     * snake_case key.
     */
    private int isChangedLocally;
    @SerializedName("assigned_at")
    private long assignedAt;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;

    @SerializedName("color")
    private String color;

    /**
     * These strings must match the Java field names, because Realm queries refer to fields by
     * these names. Renaming a field means updating its constant.
     */
    public static String TABLE_NAME = "ChildSkill";
    public static String COLUMN_ID = "id";
    public static String COLUMN_SKILL_ID = "skillId";
    public static String COLUMN_NAME_EN = "nameEn";
    public static String COLUMN_NAME_AR = "nameAr";
    public static String COLUMN_POINTS = "points";
    public static String COLUMN_IS_ACTIVE = "isActive";
    public static String COLUMN_PATCH_NUMBER = "patchNumber";
    public static String COLUMN_IS_CHANGED_LOCALLY = "isChangedLocally";
    public static String COLUMN_ASSIGNED_AT = "assignedAt";
    public static String COLUMN_COLOR = "color";
    public static String COLUMN_UPDATED_AT = "updatedAt";
    public static String COLUMN_CREATED_AT = "createdAt";


    /**
     * Gson calls this no-arg constructor, so patch number starts at 1. Only a "patch_number" key
     * in the JSON overrides it.
     */
    public ChildSkill() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // This must follow the context injection, since on a proxy the setter writes through that
        // context.
        this.setPatchNumber(1);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    public String getSkillId() {
        return realmGet$skillId();
    }

    public void setSkillId(String skillId) {
        this.realmSet$skillId(skillId);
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

    /**
     * Only a language of exactly "ar" picks the Arabic name; any other language gets the English
     * one. The result is null when the chosen name is unset, and the initial value never survives.
     */
    public String getName(Context context) {
        String language = LocaleHelper.getLanguage(context);

        String name = "";
        if (language.equals("ar")) {
            name = this.realmGet$nameAr();
        }else{
            name = this.realmGet$nameEn();
        }

        return name;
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

    public String getColor() {
        return realmGet$color();
    }

    public void setColor(String color) {
        this.realmSet$color(color);
    }

    public void setIsActive(int isActive) {
        this.realmSet$isActive(isActive);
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

    public int getIsChangedLocally() {
        return realmGet$isChangedLocally();
    }

    public void setIsChangedLocally(int isChangedLocally) {
        this.realmSet$isChangedLocally(isChangedLocally);
    }

    /**
     * This boxes the int field, so it never returns null here.
     */
    public Integer getPatchNumber() {
        return realmGet$patchNumber();
    }

    public void setPatchNumber(int patchNumber) {
        this.realmSet$patchNumber(patchNumber);
    }

    /**
     * Color is the one stored field left out of this text.
     */
    @Override
    public String toString() {
        return "ChildSkill{" +
                "id='" + realmGet$id() + '\'' +
                ", skillId='" + realmGet$skillId() + '\'' +
                ", nameEn='" + realmGet$nameEn() + '\'' +
                ", nameAr='" + realmGet$nameAr() + '\'' +
                ", points=" + realmGet$points() +
                ", isActive=" + realmGet$isActive() +
                ", patchNumber=" + realmGet$patchNumber() +
                ", isChangedLocally=" + realmGet$isChangedLocally() +
                ", assignedAt=" + realmGet$assignedAt() +
                ", updatedAt=" + realmGet$updatedAt() +
                ", createdAt=" + realmGet$createdAt() +
                '}';
    }

    /**
     * Maps the skill relation onto a generic activity. uid stays the id, skill_uid becomes the
     * activity id, and the type is fixed to "skill". The patch number is copied too, so toSkill
     * gives it back.
     */
    public ChildActivity toActivity() {
        ChildActivity activity = new ChildActivity();
        activity.setCreatedAt(this.getCreatedAt());
        activity.setUpdatedAt(this.getUpdatedAt());
        activity.setNameEn(this.getNameEn());
        activity.setNameAr(this.getNameAr());
        activity.setActivityId(this.getSkillId());
        activity.setPatchNumber(this.getPatchNumber());
        activity.setAssignedAt(this.getAssignedAt());
        activity.setIsChangedLocally(this.getIsChangedLocally());
        activity.setIsActive(this.getIsActive());
        activity.setId(this.getId());
        activity.setType("skill");
        activity.setColor(this.getColor());
        activity.setPoints(this.getPoints());

        return activity;
    }

    /**
     * The hash uses only the primary key, so objects with the same id hash alike. A null id still
     * hashes without throwing.
     */
    @Override
    public int hashCode() {
        return Objects.hash(realmGet$id());
    }

    /**
     * Direct field access applies only to unmanaged instances; a managed proxy overrides each of
     * these methods.
     */
    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;

    }

    @Override
    public String realmGet$skillId() {
        return this.skillId;
    }

    @Override
    public void realmSet$skillId(String skillId) {
        this.skillId = skillId;
    }

    @Override
    public String realmGet$nameAr() {
        return this.nameAr;
    }

    @Override
    public void realmSet$nameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    @Override
    public int realmGet$points() {
        return this.points;
    }

    @Override
    public void realmSet$points(int points) {
        this.points = points;
    }

    @Override
    public int realmGet$isActive() {
        return this.isActive;
    }

    @Override
    public void realmSet$isActive(int isActive) {
        this.isActive = isActive;
    }

    @Override
    public int realmGet$patchNumber() {
        return this.patchNumber;
    }

    @Override
    public void realmSet$patchNumber(int patchNumber) {
        this.patchNumber = patchNumber;
    }

    @Override
    public int realmGet$isChangedLocally() {
        return this.isChangedLocally;
    }

    @Override
    public void realmSet$isChangedLocally(int isChangedLocally) {
        this.isChangedLocally = isChangedLocally;
    }

    @Override
    public long realmGet$assignedAt() {
        return this.assignedAt;
    }

    @Override
    public void realmSet$assignedAt(long assignedAt) {
        this.assignedAt = assignedAt;
    }

    @Override
    public long realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public long realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String realmGet$color() {
        return this.color;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public String realmGet$nameEn() {
        return this.nameEn;
    }

    @Override
    public void realmSet$nameEn(String nameEn) {
        this.nameEn = nameEn;
    }
}
