// Stand-in for Facebook's fetched app settings (facebook-core, obfuscated name ppg): the session timeout in seconds.
package com.facebook.internal;

public final class ppg {
    private final int sessionTimeoutSeconds;

    public ppg(int sessionTimeoutSeconds) {
        this.sessionTimeoutSeconds = sessionTimeoutSeconds;
    }

    public int pph() {
        return sessionTimeoutSeconds;
    }
}
