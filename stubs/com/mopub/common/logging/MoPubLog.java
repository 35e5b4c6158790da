// Stand-in for MoPub's MoPubLog (its log levels).
package com.mopub.common.logging;

public final class MoPubLog {
    public enum LogLevel { DEBUG, INFO, NONE }

    private MoPubLog() {
    }
}
