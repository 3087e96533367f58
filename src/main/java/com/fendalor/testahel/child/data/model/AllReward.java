package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.utils.LocaleHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fendalor_testahel_child_data_model_AllRewardRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a reward, keyed by the server "uid". The getters and setters go through
 * realmGet$/realmSet$ so that a managed proxy can override them and read or write the database
 * instead of these plain fields.
 */
public class AllReward extends RealmObject
        implements com_fendalor_testahel_child_data_model_AllRewardRealmProxyInterface {

    /**
     * These are Realm query field names. They must match the Java field names, not the JSON keys;
     * for example, nameEn is read from "name_en".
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
     * The uid is the primary key, so two rewards with the same uid share one row.
     */
    @SerializedName("uid")
    @PrimaryKey
    private String id;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("name_ar")
    private String nameAr;
    private int points;
    /**
     * This is an int flag rather than a boolean, kept as the server sends it.
     */
    @SerializedName("is_active")
    private int isActive;
    /**
     * This flag has no snake_case JSON key.
     */
    private int isChangedLocally;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;
    private String icon;

    /**
     * On a managed proxy, the Realm context is injected before any accessor runs. For a plain
     * instance the check is false, and the fields are used directly.
     */
    public AllReward() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * Returns the Arabic name only when the locale language equals "ar". Any other language gets
     * the English name.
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

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    /**
     * These plain-field implementations serve unmanaged instances; a managed proxy overrides them
     * with database access.
     */
    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$icon() {
        return icon;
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
    public int realmGet$points() {
        return points;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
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
    public void realmSet$points(int points) {
        this.points = points;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

}
