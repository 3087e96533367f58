package com.fendalor.testahel.child.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * A context shown in a chosen language: its configuration carries that locale and its layout
 * direction (right to left for Arabic).
 */
public class LocalContextWrapper extends ContextWrapper {

    private LocalContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, String lang) {
        Locale locale = new Locale(lang);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return new LocalContextWrapper(context.createConfigurationContext(configuration));
    }
}
