package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.utils.LocaleHelper;

import io.realm.RealmObject;
import io.realm.com_fendalor_testahel_child_data_model_NotificationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored notification also parsed by Gson; "type" binds by field name, the others by their
 * snake_case keys.
 */
public class Notification extends RealmObject
        implements com_fendalor_testahel_child_data_model_NotificationRealmProxyInterface {

    /**
     * TABLE_NAME equals the class name and the column values equal the field names below; renaming
     * createdAt or isActive means updating them too.
     */
    public static String TABLE_NAME = "Notification";
    public static String COLUMN_CREATED_AT = "createdAt";
    public static String COLUMN_IS_ACTIVE = "isActive";


    @SerializedName("title_en")
    private String titleEn;
    @SerializedName("title_ar")
    private String titleAr;
    @SerializedName("body_en")
    private String bodyEn;
    @SerializedName("body_ar")
    private String bodyAr;
    private String type;
    /**
     * Stored as an int from "is_active", not a boolean.
     */
    @SerializedName("is_active")
    private int isActive;
    @SerializedName("created_at")
    private long createdAt;

    public Notification() {
        // Managed Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Reads through realmGet$ so a managed proxy, which overrides these accessors, returns stored
     * values rather than the plain fields.
     */
    public String getTitle(Context context) {
        return LocaleHelper.getLanguage(context).equals("ar") ? realmGet$titleAr() : realmGet$titleEn();
    }

    /**
     * Same language rule as the title: Arabic body only for the exact code "ar".
     */
    public String getBody(Context context) {
        return LocaleHelper.getLanguage(context).equals("ar") ? realmGet$bodyAr() : realmGet$bodyEn();
    }

    public String getType() {
        return realmGet$type();
    }

    public int getIsActive() {
        return realmGet$isActive();
    }

    public long getCreatedAt() {
        return realmGet$createdAt();
    }

    @Override
    public String realmGet$bodyAr() {
        return bodyAr;
    }

    @Override
    public String realmGet$bodyEn() {
        return bodyEn;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public int realmGet$isActive() {
        return isActive;
    }

    @Override
    public String realmGet$titleAr() {
        return titleAr;
    }

    @Override
    public String realmGet$titleEn() {
        return titleEn;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$bodyAr(String bodyAr) {
        this.bodyAr = bodyAr;
    }

    @Override
    public void realmSet$bodyEn(String bodyEn) {
        this.bodyEn = bodyEn;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$isActive(int isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$titleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    @Override
    public void realmSet$titleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    /**
     * getValue gives the lowercase string, e.g. SKILL yields "skill".
     */
    public enum NotificationType {
        BEHAVIOR("behavior"),
        REWARD("reward"),
        SKILL("skill"),
        GOAL("goal");

        private final String value;

        NotificationType(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }
}
