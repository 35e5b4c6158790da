/*
 * A no-op event sink that supplies an empty package list and discards every event once its
 * arguments pass null checks.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyReporter implements EventSink2 {
    @Override
    public List<String> getEvents() {
        // A new empty list on each call, so callers match no app packages against it.
        return new ArrayList<>();
    }

    EmptyReporter() {
    }

    @Override
    public void logEvent(String eventName, Map<?, ?> params) {
        Intrinsics.checkNotNullParameter(eventName, StringCipher.decryptString("Sw=="));
        Intrinsics.checkNotNullParameter(params, StringCipher.decryptString("VQRA"));
    }
}
