/*
 * Stores one skill assigned to a child as a Realm row. Gson fills the fields from JSON, and the
 * COLUMN_ constants name the same fields for Realm queries. getName gives the name in the current
 * app language, and toActivity turns the row into a ChildActivity tagged "skill". Hashing rests on
 * the relation uid alone.
 */
package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.utils.LocaleHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

/**
 * Realm model for one skill assigned to a child, parsed by Gson.
 */
public class ChildSkill extends RealmObject {
    /**
     * The primary key is the relation's "uid"; skillId holds the skill itself and is not a key.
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

    /**
     * It is a primitive int preset to 1 by the constructor, so it never reads as null.
     */
    @SerializedName("patch_number")
    private int patchNumber;

    /**
     * It has no SerializedName, so Gson reads it only from a JSON key spelled isChangedLocally; it
     * stays 0 without that key.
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
     * Each value must match its field name exactly, because Realm queries name Java fields, not
     * JSON keys, so a renamed field needs its constant changed too.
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
     * This runs before Gson sets the fields, so patch_number overwrites the preset 1 only when the
     * payload carries it.
     */
    public ChildSkill() {
        this.setPatchNumber(1);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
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

    /**
     * Chooses nameAr only when the language equals ARABIC_LANGUAGE, otherwise nameEn. The empty
     * start value is always replaced, so an absent name returns null, and a null language would
     * fail on equals.
     */
    public String getName(Context context) {
        String language = LocaleHelper.getLanguage(context);

        String name = "";
        if (language.equals(LocaleHelper.ARABIC_LANGUAGE)) {
            name = this.nameAr;
        }else{
            name = this.nameEn;
        }

        return name;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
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

    public int getIsChangedLocally() {
        return isChangedLocally;
    }

    public void setIsChangedLocally(int isChangedLocally) {
        this.isChangedLocally = isChangedLocally;
    }

    /**
     * Boxes the int, so the result is never null.
     */
    public Integer getPatchNumber() {
        return patchNumber;
    }

    public void setPatchNumber(int patchNumber) {
        this.patchNumber = patchNumber;
    }

    /**
     * Color is not included.
     */
    @Override
    public String toString() {
        return "ChildSkill{" +
                "id='" + id + '\'' +
                ", skillId='" + skillId + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", nameAr='" + nameAr + '\'' +
                ", points=" + points +
                ", isActive=" + isActive +
                ", patchNumber=" + patchNumber +
                ", isChangedLocally=" + isChangedLocally +
                ", assignedAt=" + assignedAt +
                ", updatedAt=" + updatedAt +
                ", createdAt=" + createdAt +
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
        // This literal is the only field here that marks the activity as a skill rather than a
        // goal, which uses "goal".
        activity.setType("skill");
        activity.setColor(this.getColor());
        // No percentage is set here, unlike the goal mapping, so the activity keeps whatever value
        // ChildActivity starts with.
        activity.setPoints(this.getPoints());

        return activity;
    }

    /**
     * Hashes id alone, so two rows with the same uid hash alike whatever else differs; a null id
     * gives 31.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
