/*
 * Routes each incoming init event either to FallbackDispatcher or to the ConfigProvider. When the
 * event map carries a particular key whose integer value the engine reports as disabled, the event
 * goes to trackPrioritized and is not recorded. In every other case, including maps without that
 * key, provider.recordMap stores it.
 */
package app.ads;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class InitReporter implements InitCallback2 {
    private final FallbackDispatcher tracker;
    private final ConfigProvider provider;

    @Override
    public void onData(String eventName, Map<String, Object> eventData) {
        Intrinsics.checkNotNullParameter(eventName, StringDecoder.decryptString(""));
        Intrinsics.checkNotNullParameter(eventData, StringDecoder.decryptString(""));
        // If the key is present with a null value, MissingValueException is thrown. A value that
        // is not an Integer fails the cast with ClassCastException.
        if (eventData.containsKey(StringDecoder.decryptString(""))) {
            Object value = eventData.get(StringDecoder.decryptString(""));
            if (value == null) {
                throw new MissingValueException(StringDecoder.decryptString(""));
            }
            if (AdSdkManager.INSTANCE.getEngineApi().isDisabled(((Integer) value).intValue())) {
                tracker.trackPrioritized(eventName, eventData);
                return;
            }
        }
        provider.recordMap(eventName, eventData);

    }

    public InitReporter(ConfigProvider provider, FallbackDispatcher tracker) {
        Intrinsics.checkNotNullParameter(provider, StringDecoder.decryptString(""));
        Intrinsics.checkNotNullParameter(tracker, StringDecoder.decryptString(""));
        this.provider = provider;
        this.tracker = tracker;
    }
}
