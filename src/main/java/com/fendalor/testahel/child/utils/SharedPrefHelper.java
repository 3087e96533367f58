/*
 * Wraps two SharedPreferences files behind typed static getters and setters for strings, ints,
 * longs and booleans, plus the key names the app stores under. Each plain method works on the file
 * that clearSharedPref empties. Each method with Persist in its name works on a second file that
 * clearSharedPref leaves untouched, so values kept there, such as the language, the notification
 * id and the Google token, survive it. Every call looks the file up by name, writes with apply,
 * and reads with a fixed default when the key is missing.
 */
package com.fendalor.testahel.child.utils;

import android.content.Context;
import android.content.SharedPreferences;

import static android.content.Context.MODE_PRIVATE;

public class SharedPrefHelper {

//    sync suitable data
    public static String CURRENT_PATCH_NUMBER = "current_patch_number";

//    sync suitable data
    public static String IS_ACTIVE_KEY = "is_active";
    /**
     * These key strings are what is written on the device, so changing one leaves values stored
     * under the old string unreachable.
     */
    public static String CREATED_AT_KEY = "created_at";
    public static String ID_KEY = "id";
    public static String TOKEN_KEY = "token";
    public static String UPDATED_AT_KEY = "updated_at";
    public static String MOBILE_KEY = "mobile";
    public static String IMAGE_URL_KEY = "image_url";
    public static String GENDER_KEY = "gender";
    public static String JOB_TYPE_LIST_KEY = "job_type_list";
    public static String NAME_KEY = "name";
    public static String BIRTH_DATE_KEY = "birth_date";
    public static String LOGIN_ID_KEY = "login_id";
    public static String PARENT_UID = "parent_uid";
    public static String PASSWORD_KEY = "password";
    public static String IS_MOBILE_VERIFIED_KEY = "is_mobile_verified";
    public static String RELATION_KEY = "Relation";


    /**
     * Read and written in the persistent file by LocaleHelper.
     */
    public static String SELECTED_LANGUAGE_KEY = "Locale.Helper.Selected.Language";

    //for device token
    public static String DEVICE_ID_KEY = "device_id";
    public static String IS_DEVICE_UPDATED_KEY = "is_google_token_updated";
    public static String GOOGLE_TOKEN_KEY = "google_token";
    public static String PROFILE_LAST_SYNC_KEY = "profile_last_sync";
    public static String IS_DEVICE_ON_UPDATING_KEY = "is_device_on_updating";
    //boolean
    public static String IS_SIGNED_IN_KEY = "is_singed_in";
    //boolean
    public static String IS_TUTORIAL_DISPLAYED_KEY = "is_tutorial_displayed";
    /**
     * Kept in the persistent file by NotificationUtils so notification ids keep rising after the
     * other file is cleared.
     */
    public static String PUSH_NOTIFICATION_ID_KEY = "push_notification_id";
    public static String LAST_SUBSCRIBED_TOPIC_KEY = "last_subscription_topic";
    // when you want to disable the push notification
    public static String IS_NOTIFICATION_DISABLED_KEY = "is_device_disabled";
    public static String SHOW_NOTIFICATION_DOT = "show_notification_dot";


    /**
     * File used by the plain methods; clearSharedPref empties it.
     */
    private static String PREFS_NAME = "rememberMe";
    /**
     * File used by the Persist methods; nothing in this class clears it.
     */
    private static String PREFS_PERSIST_NAME = "persist_prefs";


    public static void setSharedString(Context context, String key, String value) {
        saveStringToPref(context, key, value, PREFS_NAME);
    }

    public static void setSharedPersistString(Context context, String key, String value) {
        saveStringToPref(context, key, value, PREFS_PERSIST_NAME);
    }


    public static String getSharedString(Context context, String key) {
        return getStringFromPref(context, key, PREFS_NAME);
    }

    /**
     * The overload without a default returns an empty string for a missing key; this one returns
     * the given default instead.
     */
    public static String getSharedString(Context context, String key, String defaultValue) {
        return getStringFromPref(context, key, defaultValue, PREFS_NAME);
    }
    public static String getSharedPersistString(Context context, String key) {
        return getStringFromPref(context, key, PREFS_PERSIST_NAME);
    }

    public static String getSharedPersistString(Context context, String key, String defaultValue) {
        return getStringFromPref(context, key, defaultValue, PREFS_PERSIST_NAME);
    }

    public static void setSharedInteger(Context context, String key, int value) {
        saveIntegerToPref(context, key, value, PREFS_NAME);
    }

    public static void setSharedPersistInteger(Context context, String key, int value) {
        saveIntegerToPref(context, key, value, PREFS_PERSIST_NAME);
    }

    public static int getSharedInteger(Context context, String key) {
        return getIntegerFromPref(context, key, PREFS_NAME);
    }

    public static int getSharedPersistInteger(Context context, String key) {
        return getIntegerFromPref(context, key, PREFS_PERSIST_NAME);
    }

    public static void setSharedLong(Context context, String key, long value) {
        saveLongToPref(context, key, value, PREFS_NAME);
    }

    public static void setSharedPersistLong(Context context, String key, long value) {
        saveLongToPref(context, key, value, PREFS_PERSIST_NAME);
    }

    public static long getSharedLong(Context context, String key) {
        return getLongFromPref(context, key, PREFS_NAME);
    }

    public static long getSharedPersistLong(Context context, String key) {
        return getLongFromPref(context, key, PREFS_PERSIST_NAME);
    }

    public static void setSharedBoolean(Context context, String key, boolean value) {
        saveBooleanToPref(context, key, value, PREFS_NAME);
    }

    public static void setSharedPersistBoolean(Context context, String key, boolean value) {
        saveBooleanToPref(context, key, value, PREFS_PERSIST_NAME);
    }

    public static boolean getSharedBoolean(Context context, String key) {
        return getBooleanFromPref(context, key, PREFS_NAME);
    }

    public static boolean getSharedPersistBoolean(Context context, String key) {
        return getBooleanFromPref(context, key, PREFS_PERSIST_NAME);
    }

    private static void saveStringToPref(Context context, String key, String value, String preference) {
        // getSharedPreferences returns the same cached object for a given name within the process,
        // so looking it up on every call does not reread the file.
        SharedPreferences.Editor editor = context.getSharedPreferences(preference, MODE_PRIVATE).edit();
        // apply updates memory at once and writes to disk in the background. A read right after
        // sees the new value, but a process kill just after may lose it.
        editor.putString(key, value).apply();
    }

    private static String getStringFromPref(Context context, String key,
                                            String preference) {
        SharedPreferences prefs = context.getSharedPreferences(preference, MODE_PRIVATE);
        // A missing key reads as an empty string, not null, so callers cannot tell an unset key
        // from a stored empty one.
        return prefs.getString(key, "");
    }

    private static String getStringFromPref(Context context, String key, String defaultValue,
                                            String preference) {
        SharedPreferences prefs = context.getSharedPreferences(preference, MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    private static void saveIntegerToPref(Context context, String key, int value, String preference) {
        SharedPreferences.Editor editor = context.getSharedPreferences(preference, MODE_PRIVATE).edit();
        editor.putInt(key, value).apply();
    }

    private static int getIntegerFromPref(Context context, String key,
                                          String preference) {
        SharedPreferences prefs = context.getSharedPreferences(preference, MODE_PRIVATE);
        // A missing key reads as 0, which is also the counter start that
        // NotificationUtils.restoreId gets when nothing is saved.
        return prefs.getInt(key, 0);
    }

    private static void saveLongToPref(Context context, String key, long value, String preference) {
        SharedPreferences.Editor editor = context.getSharedPreferences(preference, MODE_PRIVATE).edit();
        editor.putLong(key, value).apply();
    }

    private static long getLongFromPref(Context context, String key,
                                        String preference) {
        SharedPreferences prefs = context.getSharedPreferences(preference, MODE_PRIVATE);
        // A missing key reads as 0.
        return prefs.getLong(key, 0);
    }

    private static void saveBooleanToPref(Context context, String key, boolean value, String preference) {
        SharedPreferences.Editor editor = context.getSharedPreferences(preference, MODE_PRIVATE).edit();
        editor.putBoolean(key, value).apply();
    }

    private static boolean getBooleanFromPref(Context context, String key,
                                              String preference) {
        SharedPreferences prefs = context.getSharedPreferences(preference, MODE_PRIVATE);
        // A missing key reads as false, so an unset flag behaves like one stored as false.
        return prefs.getBoolean(key, false);
    }

    public static void clearSharedPref(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // commit writes synchronously, so the file is empty on disk when this returns. Only the
        // PREFS_NAME file is cleared; the persistent file keeps its keys.
        settings.edit().clear().commit();

    }
}
