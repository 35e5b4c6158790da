/*
 * An EventNode that carries an event type code and a name. The constructor seeds the name from the
 * session listener's device id. Construction fails in Intrinsics.checkNotNull with a
 * NullPointerException when SessionConfig has no listener, so the listener must be set before any
 * NamedEvent is created.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class NamedEvent extends EventNode {
    private EventType.TypeCode eventType;
    private String eventName;

    public NamedEvent() {
        SessionListener listener = SessionConfig.getListener();
        Intrinsics.checkNotNull(listener, StringDecryptor.decryptString(""));
        setEventName(listener.getDeviceId());
    }

    public final EventType.TypeCode getEventType() {
        return eventType;
    }

    public final void setEventType(EventType.TypeCode eventType) {
        this.eventType = eventType;
    }

    public final void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public final String getEventName() {
        return eventName;
    }

}
