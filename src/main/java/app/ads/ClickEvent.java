/*
 * Click record that starts with the inherited type set to EventType.EVENT, its own type field set
 * to TypeCode.CLICK, and its event label seeded with the listener's device id. pageName stays null
 * until it is set.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class ClickEvent extends EventNode {
    private String eventLabel;
    private String pageName;
    private EventType.TypeCode type;

    public ClickEvent() {
        setType(EventType.EVENT);
        SessionListener listener = SessionConfig.getListener();
        Intrinsics.checkNotNullExpressionValue(listener, StringDecryptor.decryptString(""));
        setEventLabel(listener.getDeviceId());
        this.type = EventType.TypeCode.CLICK;
    }

    public final String getEventLabel() {
        return this.eventLabel;
    }

    public final void setEventLabel(String eventLabel) {
        this.eventLabel = eventLabel;
    }

    public final String getPageName() {
        return this.pageName;
    }

    public final void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
