/*
 * Action record whose value starts as the device id from the SessionConfig listener, and fails at
 * once if that listener is null. Its type stays null until setType is called, and both fields can
 * be replaced later.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class ActionEvent extends EventNode {
    private EventType.TypeCode type;
    private String value;

    public ActionEvent() {
        SessionListener listener = SessionConfig.getListener();
        Intrinsics.checkNotNullExpressionValue(listener, StringDecryptor.decryptString(""));
        setValue(listener.getDeviceId());
    }

    public final EventType.TypeCode getType() {
        return this.type;
    }

    public final void setType(EventType.TypeCode typeCode) {
        this.type = typeCode;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
