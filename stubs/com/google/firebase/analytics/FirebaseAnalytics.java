// Stand-in for Google Analytics for Firebase's FirebaseAnalytics: the real client and its backend cannot be had here.
package com.google.firebase.analytics;

import android.content.Context;

/**
 * The app's analytics switch. The app logs no events and nothing is sent anywhere, so the switch
 * has nothing to turn on.
 */
public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }
}
