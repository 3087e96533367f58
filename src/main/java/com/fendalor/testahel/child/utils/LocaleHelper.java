/*
 * Stores and reads the chosen app language code in the persistent preferences, falling back to
 * Arabic when none has been saved.
 */
package com.fendalor.testahel.child.utils;

import android.content.Context;

public class LocaleHelper {
    public static final String ENGLISH_LANGUAGE = "en";
    public static final String ARABIC_LANGUAGE = "ar";

    public static String getLanguage(Context context) {
        return SharedPrefHelper.getSharedPersistString(context, SharedPrefHelper.SELECTED_LANGUAGE_KEY, ARABIC_LANGUAGE);
    }

    /**
     * Only saves the code; nothing here applies it to the running app.
     */
    public static void setLocale(Context context, String lang) {
        SharedPrefHelper.setSharedPersistString(context, SharedPrefHelper.SELECTED_LANGUAGE_KEY, lang);
    }

}
