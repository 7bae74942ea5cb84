// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), a small replacement
// written for this app because the library is not served by any package registry reachable
// here. Nothing is fetched: fetchAndActivate() succeeds at once and the getters read only the
// defaults given to setDefaultsAsync(); with none given they return "", false and 0.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig() {
    }

    @NonNull
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Replaces the defaults with the given map; null values are dropped. */
    @NonNull
    public Task<Void> setDefaultsAsync(@NonNull Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) defaults.put(e.getKey(), e.getValue());
        }
        return Tasks.forResult(null);
    }

    /** Completes successfully at once; false because no fetched values were activated. */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    @NonNull
    public String getString(@NonNull String key) {
        Object v = defaults.get(key);
        return v == null ? "" : v.toString();
    }

    public boolean getBoolean(@NonNull String key) {
        Object v = defaults.get(key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v == null) return false;
        String s = v.toString().trim().toLowerCase(java.util.Locale.ROOT);
        // Unlike Firebase, which also reads "t" and "y" (in any case) as true, this stub reads
        // them as false.
        return s.equals("true") || s.equals("1") || s.equals("yes") || s.equals("on");
    }

    public long getLong(@NonNull String key) {
        Object v = defaults.get(key);
        if (v instanceof Number) return ((Number) v).longValue();
        if (v == null) return 0L;
        try {
            return Long.parseLong(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
