/*
 * Sends one analytics event to one of two sinks. When params hold the checked key, its value must
 * be an Integer. If the engine reports that value as overridden, a copy of params goes to the
 * fallback dispatcher and the primary is skipped; otherwise params are validated and then recorded
 * by the primary. Params without the key go straight to the primary.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRouter implements AnalyticsSender {
    private final ConfigProvider primary;
    private final FallbackDispatcher fallback;

    public MessageRouter(@NotNull ConfigProvider firebaseAnalytics, @NotNull FallbackDispatcher appflyerTracker) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(appflyerTracker, StringDecryptor.decryptString(""));
        this.primary = firebaseAnalytics;
        this.fallback = appflyerTracker;
    }

    @Override
    public void route(@NotNull String eventName, @NotNull Map<String, ? extends Object> params) {
        Intrinsics.checkNotNullParameter(eventName, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
        if(params.containsKey(StringDecryptor.decryptString(""))){
        Object trafficSource =params.get(StringDecryptor.decryptString(""));
        // A present key mapped to null throws MissingValueException, so nothing is recorded.
        if(trafficSource ==null) throw new MissingValueException(StringDecryptor.decryptString(""));
        // A non-Integer value fails here with a ClassCastException.
        int trafficSource2  =(Integer)trafficSource;
        if (AdSdkManager.INSTANCE.getEngineApi().isOverridden(trafficSource2)) {
            // The fallback receives its own map, not the caller's instance.
            HashMap copy = new HashMap(params);
            fallback.track(eventName, (Map)copy);
            return;
        }else{
            // After validation, control falls through to the primary record call below.
            AdSdkManager.validateParams(params);
        }
      }

        primary.recordNow(eventName, params);
    }
}
