package app.ads;

import java.util.Map;

public final class InitReporter implements InitCallback2 {
    private final FallbackDispatcher tracker;
    private final ConfigProvider provider;

    @Override
    public void onData(String eventName, Map<String, Object> eventData) {
        Checks.checkNotNullParameter(eventName, StringDecoder.decryptString(""));
        Checks.checkNotNullParameter(eventData, StringDecoder.decryptString(""));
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
        Checks.checkNotNullParameter(provider, StringDecoder.decryptString(""));
        Checks.checkNotNullParameter(tracker, StringDecoder.decryptString(""));
        this.provider = provider;
        this.tracker = tracker;
    }
}
