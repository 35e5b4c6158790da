// Stand-in for Firebase Remote Config (firebase-config): no config server is reachable, so fetches fail, nothing is activated and reads give the static defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forException(new FirebaseRemoteConfigFetchException("The config server could not be reached"));
    }

    /** Makes the last fetched values active; false when no fetch has brought any. */
    public boolean activateFetched() {
        return false;
    }

    /** The active value for key; with no fetched values every key reads as the static default. */
    public String getString(String key) {
        return DEFAULT_VALUE_FOR_STRING;
    }
}
