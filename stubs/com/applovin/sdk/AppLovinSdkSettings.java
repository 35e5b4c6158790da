// Stand-in for AppLovin SDK's AppLovinSdkSettings (kept, not acted on: the plain ads have no sound or log).
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    private boolean muted;
    private boolean verbose;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setVerboseLogging(boolean verbose) {
        this.verbose = verbose;
    }
}
