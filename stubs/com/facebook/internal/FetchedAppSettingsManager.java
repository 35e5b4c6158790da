// Stand-in for Facebook's FetchedAppSettingsManager (facebook-core): there is no Graph API to fetch
// settings from, so no app id has settings and callers use their defaults.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    private FetchedAppSettingsManager() {
    }

    public static FetchedAppSettings getAppSettingsWithoutQuery(String applicationId) {
        return null;
    }
}
