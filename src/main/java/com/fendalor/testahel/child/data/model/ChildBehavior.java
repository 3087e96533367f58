package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.database.utils.RealmUtils;
import com.fendalor.testahel.child.utils.LocaleHelper;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fendalor_testahel_child_data_model_ChildBehaviorRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a behavior assigned to a child, keyed by the server "uid". Accessors go through
 * realmGet$/realmSet$ so a managed proxy can redirect them to the database.
 */
public class ChildBehavior extends RealmObject
        implements com_fendalor_testahel_child_data_model_ChildBehaviorRealmProxyInterface {

    /**
     * type is a plain String, so compare it with getValue(), for example "good" or "bad", not with
     * the enum itself.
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
     * These are Realm query field names and must match the Java field names, not the JSON keys.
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
     * This is Integer so it can hold null when the JSON omits it; toActivity branches on a null
     * categoryId.
     */
    @SerializedName("patch_number")
    private Integer patchNumber;
    @SerializedName("category_id")
    private Integer categoryId;
    /**
     * The behavior's own id, distinct from the uid of this assignment.
     */
    @SerializedName("behavior_uid")
    private String behaviorId;
    @SerializedName("behavior_name_en")
    private String nameEn;
    @SerializedName("behavior_name_ar")
    private String nameAr;
    /**
     * Realm does not store this field, so a copy read from the database has 0 here. Set it after
     * loading if it is needed.
     */
    @Ignore
    private int color;
    @SerializedName("behavior_type")
    private String type; // to know is it a good or bad behavior
    /**
     * The points of this child-behavior relation, read from "relation_points".
     */
    @SerializedName("relation_points")
    private int points;
    @SerializedName("is_active")
    private int isActive; // to know is it a active or not
    /**
     * This flag has no JSON key mapping.
     */
    private int isChangedLocally;
    @SerializedName("assigned_at")
    private long assignedAt;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;

    /**
     * On a managed proxy, this injects the Realm context before any accessor runs. For a plain
     * instance the check is false.
     */
    public ChildBehavior() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The field is read directly because an ignored field has no realmGet$ accessor.
     */
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getBehaviorId() {
        return realmGet$behaviorId();
    }

    public void setBehaviorId(String behaviorId) {
        realmSet$behaviorId(behaviorId);
    }

    /**
     * The Arabic name is returned only when the locale language equals "ar"; otherwise English.
     */
    public String getName(Context context) {
        if (LocaleHelper.getLanguage(context).equals("ar"))
            return realmGet$nameAr();
        return realmGet$nameEn();
    }

    public String getNameEn() {
        return realmGet$nameEn();
    }

    public void setNameEn(String nameEn) {
        realmSet$nameEn(nameEn);
    }

    public String getNameAr() {
        return realmGet$nameAr();
    }

    public void setNameAr(String nameAr) {
        realmSet$nameAr(nameAr);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public int getPoints() {
        return realmGet$points();
    }

    public void setPoints(int points) {
        realmSet$points(points);
    }

    public int getIsActive() {
        return realmGet$isActive();
    }

    public void setIsActive(int isActive) {
        realmSet$isActive(isActive);
    }

    public int getIsChangedLocally() {
        return realmGet$isChangedLocally();
    }

    public void setIsChangedLocally(int isChangedLocally) {
        realmSet$isChangedLocally(isChangedLocally);
    }

    /**
     * Builds a display item. The given Realm must be open on the calling thread, because the
     * category colour is looked up through it when categoryId is set.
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
        // activityId gets the behavior's id, while id keeps this assignment's uid.
        activity.setActivityId(getBehaviorId());
        if (getPatchNumber() != null)
            activity.setPatchNumber(getPatchNumber());
        activity.setAssignedAt(getAssignedAt());
        activity.setId(getId());
        // The fixed kind "behavior" marks the item's source, while good/bad goes to behaviorType.
        activity.setType("behavior");
        // The colour falls back to "#52c1e2" in three cases: no categoryId, no category with that
        // id, or a category without a colour.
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
        return realmGet$assignedAt();
    }

    public void setAssignedAt(long assignedAt) {
        realmSet$assignedAt(assignedAt);
    }

    public long getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(long updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public long getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(long createdAt) {
        realmSet$createdAt(createdAt);
    }

    /**
     * Null when the behavior has no category.
     */
    public Integer getCategoryId() {
        return realmGet$categoryId();
    }

    public void setCategoryId(Integer categoryId) {
        realmSet$categoryId(categoryId);
    }

    public Integer getPatchNumber() {
        return realmGet$patchNumber();
    }

    public void setPatchNumber(Integer patchNumber) {
        realmSet$patchNumber(patchNumber);
    }

    /**
     * These plain-field implementations serve unmanaged instances; a managed proxy overrides them.
     */
    @Override
    public long realmGet$assignedAt() {
        return assignedAt;
    }

    @Override
    public String realmGet$behaviorId() {
        return behaviorId;
    }

    @Override
    public Integer realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$isActive() {
        return isActive;
    }

    @Override
    public int realmGet$isChangedLocally() {
        return isChangedLocally;
    }

    @Override
    public String realmGet$nameAr() {
        return nameAr;
    }

    @Override
    public String realmGet$nameEn() {
        return nameEn;
    }

    @Override
    public Integer realmGet$patchNumber() {
        return patchNumber;
    }

    @Override
    public int realmGet$points() {
        return points;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$assignedAt(long assignedAt) {
        this.assignedAt = assignedAt;
    }

    @Override
    public void realmSet$behaviorId(String behaviorId) {
        this.behaviorId = behaviorId;
    }

    @Override
    public void realmSet$categoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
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
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

}
