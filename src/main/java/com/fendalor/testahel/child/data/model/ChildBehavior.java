/*
 * Realm-persisted behavior assigned to a child, filled by Gson from server JSON through
 * SerializedName keys. The COLUMN_ constants name the Realm fields for queries, and
 * BehaviorTypeEnum supplies the strings expected in type. toActivity turns a record into a
 * ChildActivity for display, looking up the suggested category's color through the Realm it is
 * given.
 */
package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.database.utils.RealmUtils;
import com.fendalor.testahel.child.utils.LocaleHelper;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of a behavior assigned to a child, keyed by the server "uid".
 */
public class ChildBehavior extends RealmObject {

    /**
     * Values match the strings stored in type; since type is a plain String, compare it with
     * getValue() rather than with the enum.
     */
    public enum BehaviorTypeEnum {
        GOOD("good"), BAD("bad");

        private final String value;

        private BehaviorTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

    }

    /**
     * Each constant must equal the Java field name, because Realm queries take field names.
     */
    public static String TABLE_NAME = "ChildBehavior";
    public static String COLUMN_ID = "id";
    public static String COLUMN_PATCH_NUMBER = "patchNumber";
    public static String COLUMN_TYPE = "type";
    public static String COLUMN_IS_ACTIVE = "isActive";
    public static String COLUMN_IS_CHANGED_LOCALLY = "isChangedLocally";
    public static String COLUMN_UPDATED_AT = "updatedAt";
    public static String COLUMN_CREATED_AT = "createdAt";
    public static String COLUMN_CATEGORY_ID = "categoryId";
    public static String COLUMN_ASSIGNED_AT = "assignedAt";

    @SerializedName("uid")
    @PrimaryKey
    private String id;
    /**
     * Boxed so a missing patch_number stays null instead of 0; toActivity checks for null before
     * copying.
     */
    @SerializedName("patch_number")
    private Integer patchNumber;
    /**
     * Boxed; null means no category, which sends toActivity to the default color.
     */
    @SerializedName("category_id")
    private Integer categoryId;
    @SerializedName("behavior_uid")
    private String behaviorId;
    @SerializedName("behavior_name_en")
    private String nameEn;
    @SerializedName("behavior_name_ar")
    private String nameAr;
    @Ignore
    private int color;
    @SerializedName("behavior_type")
    private String type; // to know is it a good or bad behavior
    /**
     * Filled from the JSON key relation_points.
     */
    @SerializedName("relation_points")
    private int points;
    @SerializedName("is_active")
    private int isActive; // to know is it a active or not
    /**
     * Has no SerializedName, so server JSON without an "isChangedLocally" key leaves it 0 and only
     * local code sets it.
     */
    private int isChangedLocally;
    @SerializedName("assigned_at")
    private long assignedAt;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBehaviorId() {
        return behaviorId;
    }

    public void setBehaviorId(String behaviorId) {
        this.behaviorId = behaviorId;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    /**
     * Copies the fields into a new ChildActivity and resolves a color. The Realm is used only for
     * the category lookup and must be open on the calling thread. Example: categoryId 3 with a
     * stored color gives that color; categoryId 3 whose category has no color, or whose category
     * is not found, or a null categoryId, all give "#52c1e2".
     */
    public ChildActivity toActivity(Realm realm) {
        ChildActivity activity = new ChildActivity();
        activity.setCreatedAt(getCreatedAt());
        activity.setUpdatedAt(getUpdatedAt());
        activity.setNameEn(getNameEn());
        activity.setNameAr(getNameAr());
        activity.setBehaviorType(getType());
        activity.setIsChangedLocally(getIsChangedLocally());
        activity.setCategoryId(getCategoryId());
        activity.setIsActive(getIsActive());
        activity.setActivityId(getBehaviorId());
        // A null patch number is skipped, leaving ChildActivity's int at 0.
        if (getPatchNumber() != null)
            activity.setPatchNumber(getPatchNumber());
        activity.setAssignedAt(getAssignedAt());
        activity.setId(getId());
        // Marks the activity kind; the good or bad value goes into behaviorType instead.
        activity.setType("behavior");
        if (getCategoryId() != null) {
            SuggestedBehaviorCategory category = RealmUtils.suggestedBehaviorCategoryModel(realm).getFirstCategoryFromID(getCategoryId());
            if (category != null) {
                if (category.getColor() != null)
                    activity.setColor(category.getColor());
                else
                    activity.setColor("#52c1e2");
            } else {
                activity.setColor("#52c1e2");
            }
        } else {
            activity.setColor("#52c1e2");
        }
        activity.setPoints(getPoints());
        return activity;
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

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * May return null, and unboxing that result straight into an int throws NullPointerException.
     */
    public Integer getPatchNumber() {
        return patchNumber;
    }

    public void setPatchNumber(Integer patchNumber) {
        this.patchNumber = patchNumber;
    }
}
