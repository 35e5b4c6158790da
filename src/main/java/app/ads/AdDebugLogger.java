/*
 * Logs ad debug events through ReportManager, but only when both gates in logEventWithKey pass.
 * The first gate passes when the enabled flag is set or the fixed pattern fails to match its
 * decoded input. The second gate asks the engine API whether config id configId may be enabled.
 * Every logEvent overload funnels into logEventWithKey. Creating an instance registers configId
 * with the engine API by queueing a position and then marking it enabled. The reporting key,
 * pattern and config id are class-wide statics set once in the static initializer.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdDebugLogger {
    private boolean enabled;

    /**
     * Matches the whole decoded string against pattern, not just a part of it, because
     * Pattern.matches anchors both ends.
     */
    private final boolean isPatternMatched() {
        return Pattern.matches(pattern, StringDecryptor.decryptString(""));
    }

    private final boolean isConfigEnabled() {
        return AdSdkManager.INSTANCE.getEngineApi().trySetEnabled(configId, true);
    }

    /**
     * Wraps the int in a one-entry map under a fixed decoded key, autoboxed to Integer, so it goes
     * through the same path as the map overload.
     */
    public final void logEvent(String key, int value) {
        Intrinsics.checkNotNull(key, StringDecryptor.decryptString(""));
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecryptor.decryptString(""), value);
        logEventWithKey(reportKey, key, params);
    }

    public final void logEvent(String key, Map<String, ? extends Object> params) {
        Intrinsics.checkNotNull(key, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(params, StringDecryptor.decryptString(""));
        logEventWithKey(reportKey, key, params);
    }

    /**
     * Unlike the map overload, params is not null-checked here, so a null map reaches
     * logEventWithKey and ReportManager.report as is.
     */
    public final void logEventDeferred(String key, Map<String, ? extends Object> params) {
        Intrinsics.checkNotNull(key, StringDecryptor.decryptString(""));
        logEventWithKey(reportKey, key, params);
    }

    public final void logEventWithKey(String reportKey, String key, Map<String, ? extends Object> params) {
        Intrinsics.checkNotNull(reportKey, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(key, StringDecryptor.decryptString(""));
        // Reports only when enabled or the pattern does not match, and the config allows it.
        if ((enabled || !isPatternMatched()) && isConfigEnabled()) {
            ReportManager.report(AdDebugLogger.reportKey, key, params);
        }
    }

    /**
     * setPosition comes before setEnabled because in EngineApiImpl setEnabled only flags an event
     * that is already queued with the same priority; in that order the event queued here for
     * configId is the one switched on.
     */
    public AdDebugLogger() {
        AdSdkManager.INSTANCE.getEngineApi().setPosition(configId, 1);
        AdSdkManager.INSTANCE.getEngineApi().setEnabled(configId, true);
    }

    private static final String className;
    private static String reportKey;
    private static String pattern;
    private static int configId;

    static {
        className = AdDebugLogger.class.getSimpleName();
        reportKey = StringDecryptor.decryptString("");
        pattern = StringDecryptor.decryptString("");
        // Id under which this logger is registered with the engine API and checked before each
        // report.
        configId = 3282;
    }

    public static final class Holder {
        private Holder(){}

        public Holder(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * instance holds a Holder built through the marker constructor, so loading it never runs the
     * AdDebugLogger constructor or its engine registration.
     */
    public static final Holder instance = new Holder(null);
}
