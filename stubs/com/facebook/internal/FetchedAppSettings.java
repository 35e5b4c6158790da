// Stand-in for Facebook's FetchedAppSettings (facebook-core): the session timeout in seconds.
package com.facebook.internal;

public final class FetchedAppSettings {
    private final int sessionTimeoutSeconds;

    public FetchedAppSettings(int sessionTimeoutSeconds) {
        this.sessionTimeoutSeconds = sessionTimeoutSeconds;
    }

    public int getSessionTimeoutInSeconds() {
        return sessionTimeoutSeconds;
    }
}
