// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings: the real client cannot be had here.
package com.google.firebase.remoteconfig;

/**
 * Settings of {@link FirebaseRemoteConfig}. The app only builds the default ones, which change
 * nothing here.
 */
public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    /**
     * Builds the settings.
     */
    public static class Builder {

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
