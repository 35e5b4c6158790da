package app.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EmptyReporter implements EventSink2 {
    @Override
    public List<String> getEvents() {
        return new ArrayList<>();
    }

    EmptyReporter() {
    }

    @Override
    public void logEvent(String eventName, Map<?, ?> params) {
        Preconditions.checkNotNullParameter(eventName, StringCipher.decryptString("Sw=="));
        Preconditions.checkNotNullParameter(params, StringCipher.decryptString("VQRA"));
    }
}
