/*
 * Turns EventSink calls into tracking records and keeps no state of its own. setUserId and
 * setScreenName send TrackEvent parameters straight to EventDispatcher. The other methods build a
 * NamedEvent, ViewEvent or ClickEvent stamped with the SessionClock session id and push it onto
 * PageStack.navigator. NamedEvent records then take their event name from the nearest ancestor
 * that is not an AdEventRecord.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class EventTracker4 implements EventSink {
    // Returns the name of the nearest ancestor that is not an ad record.
    private final String findParentId(EventNode node) {
        // The search starts at the parent, never the node itself, and stops at the first match; it
        // returns null if the chain ends first. Example: node -> AdEventRecord -> page named
        // "home" yields "home".
        String parentName = null;
        for (EventNode parent = node.getParent(); parent != null; parent = parent.getParent()) {
            if (!isPassive(parent)) {
                parentName = parent.getName();
                break;
            }
        }
        return parentName;
    }

    private final boolean isPassive(EventNode node) {
        return node != null && (node instanceof AdEventRecord);
    }

    @Override
    public void setUserId(String name) {
        // This method and setScreenName dispatch at once, with SESSION_PAUSE and SESSION_END
        // respectively, and push nothing onto the navigator.
        EventDispatcher.dispatch(StringDecryptor.decryptString(""), TrackEvent.factory.create(EventType.TypeCode.SESSION_PAUSE, name).toParams());
    }

    @Override
    public void setScreenName(String name) {
        EventDispatcher.dispatch(StringDecryptor.decryptString(""), TrackEvent.factory.create(EventType.TypeCode.SESSION_END, name).toParams());
    }

    @Override
    public void setAppVersion(String name) {
        Intrinsics.checkNotNull(name, StringDecryptor.decryptString(""));
        NamedEvent event = new NamedEvent();
        event.setLabel(SessionClock.getSessionId());
        event.setEventType(EventType.TypeCode.SESSION_RESTART);
        PageStack.Navigator navigator = PageStack.navigator;
        EventNode node = event;
        navigator.push(node);
        // The name is set only after the push, so the lookup walks the parent chain as it stands
        // once the node is pushed. It is null when no non-ad ancestor exists.
        event.setEventName(findParentId(node));
    }

    @Override
    public void trackException(String name) {
        Intrinsics.checkNotNull(name, StringDecryptor.decryptString(""));
        NamedEvent event = new NamedEvent();
        event.setLabel(SessionClock.getSessionId());
        event.setEventType(EventType.TypeCode.SESSION_START);
        PageStack.Navigator navigator = PageStack.navigator;
        EventNode node = event;
        navigator.push(node);
        event.setEventName(findParentId(node));
    }

    @Override
    public void trackEventWithValue(String category, String path, String screenName, String userId) {
        // Only category is null-checked; path, screenName and userId may be null. trackTiming
        // builds the same record with PAGE_HIDE.
        Intrinsics.checkNotNull(category, StringDecryptor.decryptString(""));
        ViewEvent viewEvent = new ViewEvent();
        viewEvent.setAction(EventType.TypeCode.PAGE_SHOW);
        viewEvent.setLabel(SessionClock.getSessionId());
        viewEvent.setName(category);
        viewEvent.setPath(path);
        viewEvent.setScreenName(screenName);
        viewEvent.setUserId(userId);
        PageStack.navigator.push(viewEvent);
    }

    @Override
    public void trackTiming(String category, String path, String screenName, String userId) {
        Intrinsics.checkNotNull(category, StringDecryptor.decryptString(""));
        ViewEvent viewEvent = new ViewEvent();
        viewEvent.setAction(EventType.TypeCode.PAGE_HIDE);
        viewEvent.setLabel(SessionClock.getSessionId());
        viewEvent.setName(category);
        viewEvent.setScreenName(screenName);
        viewEvent.setPath(path);
        viewEvent.setUserId(userId);
        PageStack.navigator.push(viewEvent);
    }

    @Override
    public void trackEvent(String category, String pageName, String eventLabel) {
        Intrinsics.checkNotNull(category, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(pageName, StringDecryptor.decryptString(""));
        ClickEvent clickEvent = new ClickEvent();
        clickEvent.setName(category);
        clickEvent.setLabel(SessionClock.getSessionId());
        // Replaces the device id that the ClickEvent constructor seeded, so a null eventLabel
        // leaves the label null.
        clickEvent.setEventLabel(eventLabel);
        clickEvent.setPageName(pageName);
        PageStack.navigator.push(clickEvent);
    }
}
