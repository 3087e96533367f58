// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: the real client and its backend cannot be had here.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Config values: defaults set by the app, values fetched from what the server side published, and
 * the active values that getString reads once activate has applied a fetch.
 */
public class FirebaseRemoteConfig {
    private static final Map<String, String> published = new HashMap<>();
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private boolean fetchedActivated;
    private long fetchedAtMillis;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** The server side's values: what the next fetch gets. Replaces what was published before. */
    public static void publish(Map<String, String> values) {
        synchronized (published) {
            published.clear();
            published.putAll(values);
        }
    }

    /** Drops the published values and every default, fetch and activation. */
    public static synchronized void reset() {
        synchronized (published) {
            published.clear();
        }
        instance = null;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
        return Tasks.forResult(null);
    }

    /** Gets the published values unless the last fetch is younger than cacheExpirationSeconds. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        long now = System.currentTimeMillis();
        if (fetched != null && now - fetchedAtMillis < cacheExpirationSeconds * 1000) {
            return Tasks.forResult(null);
        }
        synchronized (published) {
            fetched = new HashMap<>(published);
        }
        fetchedActivated = false;
        fetchedAtMillis = now;
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values active; true when there were fetched values not yet active. */
    public Task<Boolean> activate() {
        if (fetched == null || fetchedActivated) return Tasks.forResult(false);
        active.clear();
        active.putAll(fetched);
        fetchedActivated = true;
        return Tasks.forResult(true);
    }

    /** The active value, else the default as text, else "". */
    public String getString(String key) {
        if (active.containsKey(key)) return active.get(key);
        if (defaults.containsKey(key)) return String.valueOf(defaults.get(key));
        return "";
    }
}
