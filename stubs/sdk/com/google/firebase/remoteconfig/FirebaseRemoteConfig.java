/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the
 * registry): one process-wide config holding the defaults the app sets and the values a fetch
 * activates. There is no config server here, so a fetch brings nothing new unless a test has put
 * values with setRemoteValue; fetchAndActivate then activates them and answers true.
 */
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Answers whether the fetch activated values that differ from those active before. */
    public synchronized Task<Boolean> fetchAndActivate() {
        boolean changed = !fetched.isEmpty() && !fetched.equals(activated);
        activated.clear();
        activated.putAll(fetched);
        return Tasks.forResult(changed);
    }

    /** The activated value, else the default, else the empty string. */
    public synchronized String getString(String key) {
        String value = activated.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    /** What the config server would answer on the next fetch (for tests). */
    public synchronized void setRemoteValue(String key, String value) {
        fetched.put(key, value);
    }
}
