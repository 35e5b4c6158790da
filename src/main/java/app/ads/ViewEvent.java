/*
 * Event node for a view, adding an action code, screen name, path and user id to the shared node
 * fields; buildView reads the first three. The constructor marks the node as EventType.EVENT and
 * seeds the screen name from the session listener's device id. The Intrinsics check means
 * construction throws if SessionConfig has no listener.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class ViewEvent extends EventNode {
    private EventType.TypeCode action;
    private String screenName;
    private String path;
    private String userId;

    public ViewEvent() {
        setType(EventType.EVENT);
        SessionListener sdkListener = SessionConfig.getListener();
        Intrinsics.checkNotNullExpressionValue(sdkListener, StringDecryptor.decryptString(""));
        // Stores the listener's device id as the starting screen name; setScreenName can replace
        // it later.
        setScreenName(sdkListener.getDeviceId());
    }

    public final EventType.TypeCode getAction() {
        return this.action;
    }

    public final void setAction(EventType.TypeCode typeCode) {
        this.action = typeCode;
    }

    public final void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public final String getScreenName() {
        return this.screenName;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
