package app.ads;

import org.json.JSONObject;

/** Sets up the SDK's event pipeline (server, observer) and sends events into it. */
public interface EventBuilder {
    EventBuilder withSource(NamedSource source);

    EventBuilder withListener(EventListener2 listener);

    void send(String action, JSONObject meta);
}
