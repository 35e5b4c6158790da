/*
 * Handles the PLC config reply requested by PlcConfigLoader.fetchPlcConfig. On success it applies
 * the parsed rules and caches the body, and it reports every outcome through the analytics
 * listener's trackError.
 */
package app.ads;

import java.util.Map;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/** HTTP callback for PLC remote configuration fetch. */
public final class PlcConfigCallback extends ResultCallback<String> {

    /**
     * The store passed to fetchPlcConfig; the body and fetch time are written here.
     */
    final AdSettingsStore store;

    PlcConfigCallback(AdSettingsStore store) {
        this.store = store;
    }

    @Override
    public void onError(Exception ex) {
        Intrinsics.checkNotNullParameter(ex, StringCipher.decryptString(""));
        kotlin.Pair[] pairs = new kotlin.Pair[2];
        pairs[0] = TuplesKt.to(StringCipher.decryptString(""), StringCipher.decryptString(""));
        String messageKey = StringCipher.decryptString("");
        String message = ex.getMessage();
        // A null exception message becomes an empty string, so the map holds no null value.
        pairs[1] = TuplesKt.to(messageKey, message == null ? "" : message);
        Map dims = MapsKt.linkedMapOf(pairs);
        EventTracker listener = MediationManager.analyticsListener;
        if (listener != null) {
            listener.trackError(StringCipher.decryptString(""), dims);
        }
    }

    @Override
    public void onResult(int statusCode, String body) {
        // Rules are applied only for status 200 with a non-null body whose status field is 0 or
        // absent.
        if (statusCode == 200 && body != null &&
            PlcConfigLoader.instance.isResponseOk(body)
        ) {
            Map<String, SyncState> parsed = PlcConfigLoader.instance.parseConfigs(body);
            CapTracker loader = MediationManager.adLoader;
            if (loader != null) {
                loader.setRules(parsed);
            }
            store.putRetry(body);
            // This timestamp is what fetchPlcConfig reads for its three-hour throttle, so failed
            // fetches do not delay the next attempt.
            store.putNameLong(System.currentTimeMillis());
        }

        // Sent for every reply, successful or not, with the status code and the full body.
        Map dims = MapsKt.linkedMapOf(
            TuplesKt.to(StringCipher.decryptString(""), StringCipher.decryptString("")),
            TuplesKt.to(StringCipher.decryptString(""), Integer.valueOf(statusCode)),
            TuplesKt.to(StringCipher.decryptString(""), body == null ? "" : body)
        );
        EventTracker listener = MediationManager.analyticsListener;
        if (listener != null) {
            listener.trackError(StringCipher.decryptString(""), dims);
        }
    }
}
