/*
 * A notification stored in Realm and also read from JSON by Gson, with English and Arabic title
 * and body, a type, an active flag and a creation time. getTitle and getBody each pick the Arabic
 * text only when LocaleHelper reports ARABIC_LANGUAGE. NotificationType lists the expected type
 * strings.
 */
package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.utils.LocaleHelper;

import io.realm.RealmObject;

public class Notification extends RealmObject {

    /**
     * These strings match the Java field names, not the JSON keys, so "createdAt" is used here
     * although the JSON key is "created_at".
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
    /**
     * With no SerializedName, Gson reads this from the JSON key "type".
     */
    private String type;
    /**
     * Kept as an int rather than a boolean, matching what the "is_active" key carries.
     */
    @SerializedName("is_active")
    private int isActive;
    @SerializedName("created_at")
    private long createdAt;

    /**
     * The Arabic title only for the exact language code "ar".
     */
    public String getTitle(Context context) {
        return LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE) ? titleAr : titleEn;
    }

    public String getBody(Context context) {
        return LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE) ? bodyAr : bodyEn;
    }

    public String getType() {
        return type;
    }

    public int getIsActive() {
        return isActive;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Each constant wraps its lowercase JSON string, so REWARD.getValue() gives "reward", which
     * can be compared with getType().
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
