// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config is not
// served): one instance. No Remote Config backend exists here, so a
// fetch brings no values: fetchAndActivate and activate complete with false (nothing newly activated), no real-time
// update ever arrives, and getString answers "" (the default for a key without a value).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() { return instance; }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() { return activate(); }

    public Task<Boolean> activate() { return Tasks.forResult(false); }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        return () -> { };
    }

    public String getString(String key) { return ""; }
}
