/*
 * Turns an in-memory event node into the record object sent out for that kind of event, with one
 * static factory per node type. Every factory reads SessionConfig for the pending target, stamps
 * SessionClock's current time next to the node's own time, and asks SessionTimer2 for the session
 * id. Most factories also fall back to SessionConfig's launch type when the node has no screen;
 * buildAction does not. buildPage and buildView first walk the node's child links to find a
 * related page node, whose label is copied into the record. buildPage returns null and logs
 * instead of building when that page's label equals the node's own.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds event records from event nodes.
 */
public final class EventBuilder2 {
    /**
     * Default-argument bridge: bit 1 of i replaces transformType with PAGE_TRANSFOR; obj is not
     * read.
     */
    public static PageEvent2 buildPage$default(PageEvent pageEvent, SessionAction transformType, int i, Object obj) {
        if ((i & 1) != 0) {
            transformType = SessionAction.PAGE_TRANSFOR;
        }
        return buildPage(pageEvent, transformType);
    }

    public static final PageEvent2 buildPage(PageEvent node, SessionAction type) {
        Intrinsics.checkNotNull(node, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(type, StringDecryptor.decryptString(""));
        // Find the nearest following page node in the chain.
        EventNode child = node.getChild();
        // Ends either on the first PageEvent or when the chain runs out, leaving child null.
        while (true) {
            PageEvent pageEvent = child instanceof PageEvent ? (PageEvent) child : null;
            if (pageEvent != null || child == null) {
                break;
            }
            child = child.getChild();
        }
        PageEvent pageEvent2 = (PageEvent) child;
        // Builds only when the labels differ. A node with a null label and no later page compares
        // null to null, so it falls through to the error path just as a repeated label does.
        if (!Intrinsics.areEqual((Object) node.getLabel(), (Object) (pageEvent2 != null ? pageEvent2.getLabel() : null))) {
            String label = node.getLabel();
            EventType eventType = EventType.PAGE;
            EventType.PageKind pageKind = EventType.PageKind.ACTIVITY;
            Screen screen = node.getScreen();
            if (screen == null) {
                SessionConfig sdkCore = SessionConfig.get();
                Intrinsics.checkNotNullExpressionValue(sdkCore, StringDecryptor.decryptString(""));
                screen = sdkCore.getLaunchType();
                Intrinsics.checkNotNullExpressionValue(screen, StringDecryptor.decryptString(""));
            }
            Screen screen2 = screen;
            SessionConfig sdkCore2 = SessionConfig.get();
            Intrinsics.checkNotNullExpressionValue(sdkCore2, StringDecryptor.decryptString(""));
            // The twelfth argument is node.getOpenedAt() minus node.getDuration(); for example,
            // 5000 and 1200 give 3800. type is passed by its enum name, and the following page's
            // label (or null) goes in as the linked page.
            return new PageEvent2(label, eventType, pageKind, screen2, sdkCore2.getPendingTarget(), node.getName(), SessionClock.currentTime(), node.getTime(), SessionTimer2.instance.getOrCreateSessionId(), node.getPageStart(), node.getBaseTime(), node.getOpenedAt() - node.getDuration(), type.name(), pageEvent2 != null ? pageEvent2.getLabel() : null, node.getReferrer(), node.getPageName());
        }
        // Callers receive null here and must handle it; nothing is built for this node.
        Logger2.error(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
        return null;
    }

    public static final AdEvent buildView(ViewEvent node) {
        Intrinsics.checkNotNull(node, StringDecryptor.decryptString(""));
        // Stop at the first page node with another name, or at the second page node.
        EventNode eventNode = node.getChild();
        boolean firstPage = true;
        // Non-page nodes are skipped. The first page node stops the walk unless it shares the
        // view's name. For example, with the view named "x", page "x" and then page "x" again, the
        // loop passes the first and stops at the second. With page "y" it stops at once. If no
        // page matches, eventNode ends null.
        for (; eventNode != null; eventNode = eventNode.getChild()) {
            boolean isPage = eventNode instanceof PageEvent;
            if (isPage && (!Intrinsics.areEqual((Object) eventNode.getName(), (Object) node.getName()) || !firstPage)) {
                break;
            }
            if (isPage) {
                firstPage = false;
            }
        }
        String label = node.getLabel();
        EventType.TypeCode action = node.getAction();
        Screen screen = node.getScreen();
        if (screen == null) {
            SessionConfig sdkCore = SessionConfig.get();
            Intrinsics.checkNotNullExpressionValue(sdkCore, StringDecryptor.decryptString(""));
            screen = sdkCore.getLaunchType();
            Intrinsics.checkNotNullExpressionValue(screen, StringDecryptor.decryptString(""));
        }
        Screen screen2 = screen;
        SessionConfig sdkCore2 = SessionConfig.get();
        Intrinsics.checkNotNullExpressionValue(sdkCore2, StringDecryptor.decryptString(""));
        // The node the loop stopped on supplies the related label; when the walk reached the end
        // this is null.
        return new AdEvent(label, action, screen2, sdkCore2.getPendingTarget(), node.getName(), SessionClock.currentTime(), node.getTime(), SessionTimer2.instance.getOrCreateSessionId(), eventNode != null ? eventNode.getLabel() : null, node.getScreenName(), node.getPath());
    }

    public static final AnalyticsEvent buildClick(ClickEvent node) {
        Intrinsics.checkNotNull(node, StringDecryptor.decryptString(""));
        String label = node.getLabel();
        Screen screen = node.getScreen();
        if (screen == null) {
            SessionConfig sdkCore = SessionConfig.get();
            Intrinsics.checkNotNullExpressionValue(sdkCore, StringDecryptor.decryptString(""));
            screen = sdkCore.getLaunchType();
            Intrinsics.checkNotNullExpressionValue(screen, StringDecryptor.decryptString(""));
        }
        Screen screen2 = screen;
        SessionConfig sdkCore2 = SessionConfig.get();
        Intrinsics.checkNotNullExpressionValue(sdkCore2, StringDecryptor.decryptString(""));
        // Mask 6 makes AnalyticsEvent default the two nulls to EventType.EVENT and TypeCode.CLICK.
        // The node's name lands in the eventValue slot, the current time in startTime and the
        // node's time in endTime.
        return new AnalyticsEvent(label, null, null, screen2, sdkCore2.getPendingTarget(), node.getName(), SessionClock.currentTime(), node.getTime(), SessionTimer2.instance.getOrCreateSessionId(), node.getPageName(), node.getEventLabel(), 6, null);
    }

    public static final TrackEvent buildNamed(NamedEvent node) {
        String name;
        Intrinsics.checkNotNull(node, StringDecryptor.decryptString(""));
        String label = node.getLabel();
        EventType.TypeCode eventType = node.getEventType();
        Screen screen = node.getScreen();
        // Unlike the other factories, this one passes the screen on as its enum name string.
        // Because name() of an enum constant is not null, only a missing screen triggers the
        // launch-type fallback.
        if (screen == null || (name = screen.name()) == null) {
            SessionConfig sdkCore = SessionConfig.get();
            Intrinsics.checkNotNullExpressionValue(sdkCore, StringDecryptor.decryptString(""));
            name = sdkCore.getLaunchType().name();
        }
        SessionConfig sdkCore2 = SessionConfig.get();
        Intrinsics.checkNotNullExpressionValue(sdkCore2, StringDecryptor.decryptString(""));
        return new TrackEvent(label, eventType, name, sdkCore2.getPendingTarget(), SessionClock.currentTime(), node.getTime(), SessionTimer2.instance.getOrCreateSessionId(), node.getEventName());
    }

    public static final EventRecord2 buildAction(ActionEvent node) {
        Intrinsics.checkNotNull(node, StringDecryptor.decryptString(""));
        String label = node.getLabel();
        EventType.TypeCode type = node.getType();
        SessionConfig sdkCore = SessionConfig.get();
        Intrinsics.checkNotNullExpressionValue(sdkCore, StringDecryptor.decryptString(""));
        // No screen fallback here. Mask 2 asks EventRecord2's default constructor to fill its
        // second argument in place of the null given, and the node's value goes in before its
        // time.
        return new EventRecord2(label, null, type, sdkCore.getPendingTarget(), node.getName(), SessionTimer2.instance.getOrCreateSessionId(), SessionClock.currentTime(), node.getValue(), node.getTime(), 2, null);
    }

    public static final AnalyticsEvent2 buildAdRecord(AdEventRecord node) {
        Intrinsics.checkNotNull(node, StringDecryptor.decryptString(""));
        String label = node.getLabel();
        EventType.AdEventName adType = node.getAdType();
        Screen screen = node.getScreen();
        if (screen == null) {
            SessionConfig sdkCore = SessionConfig.get();
            Intrinsics.checkNotNullExpressionValue(sdkCore, StringDecryptor.decryptString(""));
            screen = sdkCore.getLaunchType();
            Intrinsics.checkNotNullExpressionValue(screen, StringDecryptor.decryptString(""));
        }
        Screen connectionType = screen;
        SessionConfig sdkCore2 = SessionConfig.get();
        Intrinsics.checkNotNullExpressionValue(sdkCore2, StringDecryptor.decryptString(""));
        // Mask 2 again lets the constructor supply the second argument. The node's referrer and ad
        // id are the last two values.
        return new AnalyticsEvent2(label, null, adType, connectionType, sdkCore2.getPendingTarget(), node.getName(), SessionClock.currentTime(), node.getTime(), SessionTimer2.instance.getOrCreateSessionId(), node.getReferrer(), node.getAdId(), 2, null);
    }
}
