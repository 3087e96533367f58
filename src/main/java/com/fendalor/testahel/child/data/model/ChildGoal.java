/*
 * Stores one goal assigned to a child as a Realm row. Gson fills the fields from JSON keys, and
 * the COLUMN_ constants name the same fields for Realm queries. getName picks the name for the
 * current app language, and toActivity turns the row into a ChildActivity tagged "goal". Progress
 * is a whole percentage, which getHousePercentage scales so that 100 maps to 7.
 */
package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.utils.LocaleHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

/**
 * Realm model for one goal assigned to a child, filled from JSON by Gson through the
 * SerializedName keys.
 */
public class ChildGoal extends RealmObject {

    /**
     * The primary key is the relation's "uid"; goalId holds the goal itself and is not a key.
     */
    @PrimaryKey
    @SerializedName("uid")
    private String id;

    @SerializedName("goal_uid")
    private String goalId;

    @SerializedName("goal_name_en")
    private String nameEn;

    @SerializedName("goal_name_ar")
    private String nameAr;

    @SerializedName("relation_points")
    private int points;

    @SerializedName("is_active")
    private int isActive;

    @SerializedName("color")
    private String color;

    @SerializedName("patch_number")
    private int patchNumber;

    /**
     * It has no SerializedName, so Gson reads it only from a JSON key spelled isChangedLocally;
     * without that key it stays 0.
     */
    private int isChangedLocally;

    @SerializedName("assigned_at")
    private long assignedAt;

    @SerializedName("updated_at")
    private long updatedAt;

    @SerializedName("created_at")
    private long createdAt;

    @SerializedName("percentage")
    private int percentage;

    public static final String COLUMN_COLOR = "color";

    /**
     * Each value must match its Java field name exactly, because Realm queries name fields, not
     * JSON keys, so a renamed field needs its constant changed too.
     */
    public static String TABLE_NAME = "ChildGoal";
    public static String COLUMN_ID = "id";
    public static String COLUMN_GOAL_ID = "goalId";
    public static String COLUMN_NAME_EN = "nameEn";
    public static String COLUMN_NAME_AR = "nameAr";
    public static String COLUMN_POINTS = "points";
    public static String COLUMN_IS_ACTIVE = "isActive";
    public static String COLUMN_PATCH_NUMBER = "patchNumber";
    public static String COLUMN_IS_CHANGED_LOCALLY = "isChangedLocally";
    public static String COLUMN_ASSIGNED_AT = "assignedAt";
    public static String COLUMN_UPDATED_AT = "updatedAt";
    public static String COLUMN_CREATED_AT = "createdAt";
    public static String COLUMN_PERCENTAGE = "percentage";

    /**
     * This runs before Gson sets the fields, so a payload without patch_number still gives 1, and
     * one that carries it overwrites the default.
     */
    public ChildGoal(){
        this.setPatchNumber(1);
    }

    public String getId() {
        return id;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setId(String id) {
        this.id = id;

    }

    public String getGoalId() {
        return goalId;
    }

    public void setGoalId(String goalId) {
        this.goalId = goalId;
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
     * Picks nameAr only when the language equals ARABIC_LANGUAGE, otherwise nameEn. The empty
     * start value is always replaced, so an absent name returns null, and language must be
     * non-null because equals is called on it.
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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
     * Color is left out.
     */
    @Override
    public String toString() {
        return "ChildGoal{" +
                "id='" + id + '\'' +
                ", goalId='" + goalId + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", nameAr='" + nameAr + '\'' +
                ", points=" + points +
                ", isActive=" + isActive +
                ", patchNumber=" + patchNumber +
                ", isChangedLocally=" + isChangedLocally +
                ", assignedAt=" + assignedAt +
                ", updatedAt=" + updatedAt +
                ", createdAt=" + createdAt +
                ", percentage=" + percentage +
                '}';
    }

    /**
     * Copies every field into a new ChildActivity: uid stays the id, goal_uid becomes the activity
     * id, and the type is fixed to "goal". Unlike the skill mapping, percentage is carried over.
     */
    public ChildActivity toActivity() {
        ChildActivity activity = new ChildActivity();
        activity.setCreatedAt(this.getCreatedAt());
        activity.setUpdatedAt(this.getUpdatedAt());
        activity.setNameEn(this.getNameEn());
        activity.setNameAr(this.getNameAr());
        activity.setIsChangedLocally(this.getIsChangedLocally());
        activity.setIsActive(this.getIsActive());
        activity.setId(this.getId());
        activity.setActivityId(this.getGoalId());
        activity.setType("goal");
        activity.setPercentage(this.getPercentage());
        activity.setAssignedAt(this.getAssignedAt());
        activity.setPatchNumber(this.getPatchNumber());
        activity.setColor(this.getColor());
        activity.setPoints(this.getPoints());
        return activity;
    }

    /**
     * Hashes id alone, so rows with the same uid hash alike whatever else differs; a null id gives
     * 31.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Scales the percentage onto 0 to 7, rounds it to the nearest half, and then the int cast
     * drops any half. For 50, 3.5 stays 3.5 and becomes 3. For 60, 4.2 rounds to 4.0 and becomes
     * 4.
     */
    public int getHousePercentage() {
        return (int) roundToHalf(percentage / 100.0 * 7);
    }

    /**
     * Doubles the value, rounds it with Math.round, then halves it. For 2.2, 4.4 rounds to 4,
     * giving 2.0. For 2.3, 4.6 rounds to 5, giving 2.5. Ties go upward, so 2.25 gives 2.5.
     */
    public static double roundToHalf(double d) {
        return Math.round(d * 2) / 2.0;
    }
}
