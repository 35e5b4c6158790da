/*
 * Adds shared fields to an event's parameter map, hands it to Reporter under one of two channel
 * ids, then mirrors it to an optional debug listener. track always uses the default channel.
 * trackPrioritized looks the name up in a static set built once from seven fixed names and sends
 * names outside that set on the priority channel. Both routes go through send, which does nothing
 * until the ConfigProvider reports ready. The channel ids and the known-name set are static, so
 * every instance shares them.
 */
package app.ads;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds common parameters to events and passes them to the reporter and an optional listener.
 */
public final class FallbackDispatcher {
    /**
     * Channel id used by track, and by trackPrioritized for names found in knownEvents; assigned
     * in the static block.
     */
    private static String defaultEvent;
    /**
     * Channel id used for names that are not in knownEvents.
     */
    private static String priorityEvent;
    /**
     * Optional debug sink; it stays null until setListener is called, and send skips it while
     * null.
     */
    private AdDebugLogger listener;
    private final ConfigProvider provider;
    public static final Companion Companion;
    private static final String[] eventNames;
    /**
     * Filled from eventNames during class initialization; membership alone decides the channel in
     * trackPrioritized.
     */
    private static HashSet<String> knownEvents;

    public final void setListener(AdDebugLogger callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decryptString(""));
        this.listener = callback;
    }

    /**
     * Send an event
     *
     * @param event event name
     * @param params Event parameters
     */
    public final void track(String event, Map<String, Object> params) {
        Intrinsics.checkNotNullParameter(event, StringDecoder.decryptString(""));
        Intrinsics.checkNotNullParameter(params, StringDecoder.decryptString(""));
        String str = defaultEvent;
        send(event, params, str);
    }

    /**
     * Send an event, using the default channel for known events and the priority channel otherwise
     *
     * @param event event name
     * @param params Event parameters
     */
    public final void trackPrioritized(String event, Map<String, Object> params) {
        Intrinsics.checkNotNullParameter(event, StringDecoder.decryptString(""));
        Intrinsics.checkNotNullParameter(params, StringDecoder.decryptString(""));
        HashSet<String> hashSet = knownEvents;
        if (hashSet == null) {
            Checks.throwUninitialized();
        }
        // HashSet matching is exact, so a name that differs from a listed one only in case still
        // goes to priorityEvent.
        if (!hashSet.contains(event)) {
            send(event, params, priorityEvent);
            return;
        }
        String str = defaultEvent;
        send(event, params, str);
    }

    /**
     * Writes the shared fields straight into params, so the map must accept put, and the caller,
     * Reporter and the listener all see the added entries. Nothing is sent while
     * provider.isReady() is false. An IllegalArgumentException or IllegalStateException from any
     * step drops the event without notice.
     */
    private final void send(String event, Map<String, Object> params, String requestId) {
        if (this.provider.isReady()) {
            try {
                String rankKey = StringDecoder.decryptString("");
                // The rank defaults to 0 when AdSdkManager has no config; otherwise it is that
                // config's session count.
                int i = 0;
                if (AdSdkManager.INSTANCE.getConfig() != null) {
                    ConfigProvider config = AdSdkManager.INSTANCE.getConfig();
                    if (config == null) {
                        Checks.throwUninitialized();
                    }
                    i = config.getSessionCount();
                }
                params.put(rankKey, i);
                params.put(StringDecoder.decryptString(""), 709);
                params.put(StringDecoder.decryptString(""), StringDecoder.decryptString(""));
                params.put(StringDecoder.decryptString(""), AdSdkManager.INSTANCE.getStartMillis());
                params.put(StringDecoder.decryptString(""), AdSdkManager.INSTANCE.getInitMillis());
                params.put(StringDecoder.decryptString(""), AdSdkManager.INSTANCE.getPid());
                params.put(StringDecoder.decryptString(""), AdSdkManager.INSTANCE.getLaunchElapsed());
                String processName = AdSdkManager.INSTANCE.getProcessName();
                // The process name entry is added only when it is known, so consumers must not
                // expect it on every event.
                if (processName != null) {
                    params.put(StringDecoder.decryptString(""), processName);
                }
                String osVersionKey = StringDecoder.decryptString("");
                String osVersion = Build.VERSION.RELEASE;
                Intrinsics.checkNotNullExpressionValue(osVersion, StringDecoder.decryptString(""));
                params.put(osVersionKey, osVersion);
                // Reporter gets the event before the listener, so a caught failure in the listener
                // still leaves the event reported.
                Reporter.report(requestId, event, params);
                if (this.listener != null) {
                    AdDebugLogger debugLogger = this.listener;
                    if (debugLogger == null) {
                        Checks.throwUninitialized();
                    }
                    debugLogger.logEventWithKey(requestId, event, params);
                }
            } catch (IllegalArgumentException | IllegalStateException ignored) {
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        defaultEvent = StringDecoder.decryptString("");
        priorityEvent = StringDecoder.decryptString("");
        Companion = new Companion(null);
        defaultEvent = StringDecoder.decryptString("");
        priorityEvent = StringDecoder.decryptString("");
        // The set below receives its own copies of these names, so membership is fixed once class
        // initialization finishes.
        eventNames = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString("")};
        knownEvents = new HashSet<String>();
        HashSet<String> hashSet = knownEvents;
        if (hashSet == null) {
            Checks.throwUninitialized();
        }
        String[] names = eventNames;
        hashSet.addAll(Arrays.asList((String[]) Arrays.copyOf(names, names.length)));
    }

    /**
     * The provider is kept only for the readiness check in send.
     */
    public FallbackDispatcher(ConfigProvider provider) {
        Intrinsics.checkNotNullParameter(provider, StringDecoder.decryptString(""));
        this.provider = provider;
    }
}
