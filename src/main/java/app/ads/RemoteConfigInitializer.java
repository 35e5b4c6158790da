/*
 * Initializer that the lazy holder in FirebaseRemoteConfigHelper runs on first access. It takes
 * the Firebase Remote Config singleton, applies settings with developer mode off and returns it,
 * which makes fetchRemoteConfig choose the 3600-second cache expiry.
 */
package app.ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RemoteConfigInitializer extends Lambda<com.google.firebase.remoteconfig.FirebaseRemoteConfig> implements Function0<com.google.firebase.remoteconfig.FirebaseRemoteConfig> {
    public static final RemoteConfigInitializer INSTANCE = new RemoteConfigInitializer();

    RemoteConfigInitializer() {
        super(0);
    }

    @Override
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig invoke() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig fbRemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        // Settings are applied before the instance is returned, so every fetch made through the
        // helper sees them.
        fbRemoteConfig.setConfigSettings(
                new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build());
        return fbRemoteConfig;
    }

}
