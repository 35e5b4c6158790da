/*
 * Event sink that lists one fixed event name plus an optional configured tag, and forwards logged
 * events to the app tracker with every key and value turned into text.
 */
package app.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingReporter implements EventSink2 {

    @Override
    public List<String> getEvents() {
        ArrayList<String> list = new ArrayList<>();
        list.add(StringDecryptor.decryptString(""));
        String tail = AppServices.Companion.getConfig().getEventTag();
        if (tail != null) {
            list.add(tail);
        }
        return list;
    }

    @Override
    public void logEvent(String name, Map<?, ?> params) {
        Intrinsics.checkNotNullParameter(name, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
        HashMap<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            // String.valueOf turns null keys or values into "null"; for example, the value 42
            // becomes "42".
            copy.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        AppServices.Companion.getTracker().sendReport(name, copy);
    }
}
