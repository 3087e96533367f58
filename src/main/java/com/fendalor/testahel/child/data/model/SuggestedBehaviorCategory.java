package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.utils.LocaleHelper;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fendalor_testahel_child_data_model_SuggestedBehaviorCategoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a suggested-behavior category. Public getters and setters go through the realm
 * accessors, so a RealmObjectProxy subclass that overrides them takes effect for every caller.
 */
public class SuggestedBehaviorCategory extends RealmObject
        implements com_fendalor_testahel_child_data_model_SuggestedBehaviorCategoryRealmProxyInterface {
    /**
     * These constants hold Realm field names for queries, not JSON keys. For example, "nameAr" is
     * used here, not "name_ar". Renaming a field means updating its constant too.
     */
    public static String TABLE_NAME = "SuggestedBehaviorCategory";
    public static String COLUMN_NAME_AR = "nameAr";
    public static String COLUMN_NAME_EN = "nameEn";
    public static String COLUMN_COLOR = "color";
    public static String COLUMN_CREATED_AT = "createdAt";
    public static String COLUMN_UPDATED_AT = "updatedAt";
    public static String COLUMN_IS_ACTIVE = "isActive";
    public static String COLUMN_ID = "id";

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
    @Ignore
    private boolean isSelected;

    public SuggestedBehaviorCategory() {
        // Only a proxy instance has an object context to inject. A plain instance built by Gson or
        // new skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getNameAr() {
        return realmGet$nameAr();
    }

    /**
     * Returns the Arabic name only when the language is "ar". Every other language gets the
     * English name, which may be null if the payload lacked it.
     */
    public String getName(Context context) {
        return LocaleHelper.getLanguage(context).equals("ar") ? realmGet$nameAr() : realmGet$nameEn();
    }

    public void setNameAr(String nameAr) {
        realmSet$nameAr(nameAr);
    }

    public String getNameEn() {
        return realmGet$nameEn();
    }

    public String getColor() {
        return realmGet$color();
    }

    public void setColor(String color) {
        realmSet$color(color);
    }

    public void setNameEn(String nameEn) {
        realmSet$nameEn(nameEn);
    }

    public int getIsActive() {
        return realmGet$isActive();
    }

    public void setIsActive(int isActive) {
        realmSet$isActive(isActive);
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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "SuggestedCategory{" +
                "id='" + realmGet$id() + '\'' +
                ", nameAr='" + realmGet$nameAr() + '\'' +
                ", nameEn='" + realmGet$nameEn() + '\'' +
                ", isActive=" + realmGet$isActive() +
                ", color=" + realmGet$color() +
                ", updatedAt=" + realmGet$updatedAt() +
                ", createdAt=" + realmGet$createdAt() +
                ", isSelected=" + isSelected +
                '}';
    }

    /**
     * Plain field accessors required by the proxy interface.
     */
    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$isActive() {
        return isActive;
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
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$color(String value) {
        this.color = value;
    }

    @Override
    public void realmSet$createdAt(long value) {
        this.createdAt = value;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public void realmSet$isActive(int value) {
        this.isActive = value;
    }

    @Override
    public void realmSet$nameAr(String value) {
        this.nameAr = value;
    }

    @Override
    public void realmSet$nameEn(String value) {
        this.nameEn = value;
    }

    @Override
    public void realmSet$updatedAt(long value) {
        this.updatedAt = value;
    }
}
