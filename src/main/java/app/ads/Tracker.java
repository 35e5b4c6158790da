/*
 * Single analytics front end that fans calls out to a page builder, an event sender, a session
 * timer and a report sender. It keeps pageArgs, a map from a tracked value to the session clock
 * reading taken when trackEventWithValue last saw that value. It also keeps the current page and
 * the name last tracked with a value. create passes the map entry for the screen as the page
 * label. trackTiming, trackEvent, logCustomEvent and getCurrentPageValue attach the reading
 * recorded for a name. Instances come from Holder.getInstance.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Tracker implements TrackerCallback, EventFactory2, EventSink, EventCallback {
    private static volatile Tracker instance;
    public static final Holder holder = new Holder(null);
    /**
     * Only trackEventWithValue writes to this map, so a lookup for a name never tracked that way
     * returns null.
     */
    private final HashMap<String, String> pageArgs = new HashMap<>();
    private String currentPageName;
    private EventNode currentPage;
    private final EventFactory2 pageCreator = new PageCreator();
    private final EventSink eventSender = new EventTracker4();
    private final EventCallback sessionTimer = new SessionTimer2();
    private final TrackerCallback reporter = new EventTracker3();

    private Tracker() {
    }

    public Tracker(DefaultConstructorMarker marker) {
        this();
    }

    public static final Tracker peekInstance() {
        return instance;
    }

    public static final void setInstance(Tracker tracker) {
        instance = tracker;
    }

    @Override
    public EventNode create(String screenName, long visitTime, long eventTimeMs, String category, EventType.PageKind pageType) {
        Intrinsics.checkNotNullParameter(screenName, Decryptor.decryptString(""));
        // The category argument is not forwarded. The page label comes from pageArgs for this
        // screen, and is null unless trackEventWithValue recorded that screen.
        EventNode page = pageCreator.create(screenName, visitTime, eventTimeMs, pageArgs.get(screenName), pageType);
        currentPage = page;
        // Each page creation also sends PAGE_HIDE to the navigator, after PageCreator has pushed
        // the new page.
        PageStack.navigator.handleSessionEvent(EventType.TypeCode.PAGE_HIDE);

        return page;
    }

    @Override
    public void trackException(String exception) {
        Intrinsics.checkNotNullParameter(exception, Decryptor.decryptString(""));
        eventSender.trackException(exception);
    }

    @Override
    public void setAppVersion(String version) {
        Intrinsics.checkNotNullParameter(version, Decryptor.decryptString(""));
        eventSender.setAppVersion(version);
    }

    @Override
    public void setUserId(String userId) {
        // The value forwarded is whatever the navigator returns for SESSION_PAUSE; the userId
        // argument is not read.
        eventSender.setUserId(PageStack.navigator.handleSessionEvent(EventType.TypeCode.SESSION_PAUSE));
    }

    @Override
    public void setScreenName(String screenName) {
        // The value forwarded is whatever the navigator returns for SESSION_END; the screenName
        // argument is not read.
        eventSender.setScreenName(PageStack.navigator.handleSessionEvent(EventType.TypeCode.SESSION_END));
    }

    @Override
    public void onStart() {
        sessionTimer.onStart();
    }

    @Override
    public void onStop() {
        sessionTimer.onStop();
    }

    @Override
    public void trackEventWithValue(String value, String label, String group, String subGroup) {
        Intrinsics.checkNotNullParameter(value, Decryptor.decryptString(""));
        LogPanel.Companion.getLogPanel().log(Decryptor.decryptString("") + value);
        EventSink sender = this.eventSender;

        // Label and name come from the page last built by create, and both are null before the
        // first page.
        EventNode labelPage = this.currentPage;
        String pageLabel = labelPage != null ? labelPage.getLabel() : null;

        EventNode namePage = this.currentPage;
        String pageName = namePage != null ? namePage.getName() : null;

        String sessionTime = SessionClock.now();
        // The value becomes the current name and its clock reading is stored before forwarding, so
        // a following trackEvent or logCustomEvent attaches this reading. Tracking the same value
        // again overwrites its earlier reading.
        this.currentPageName = value;
        Map<String, String> args = this.pageArgs;
        Intrinsics.checkNotNullExpressionValue(sessionTime, Decryptor.decryptString(""));
        args.put(value, sessionTime);
        sender.trackEventWithValue(value, pageLabel, pageName, sessionTime);
    }

    @Override
    public void trackTiming(String name, String value, String category, String label) {
        Intrinsics.checkNotNullParameter(name, Decryptor.decryptString(""));
        LogPanel.Companion.getLogPanel().log(Decryptor.decryptString("") + name);
        EventSink sender = this.eventSender;

        EventNode labelPage = this.currentPage;
        String pageLabel = labelPage != null ? labelPage.getLabel() : null;

        EventNode namePage = this.currentPage;
        // The last argument is the reading stored for this name by trackEventWithValue, or null if
        // there is none.
        sender.trackTiming(name, pageLabel, namePage != null ? namePage.getName() : null, pageArgs.get(name));
    }

    @Override
    public void trackEvent(String category, String action, String pageName) {
        Intrinsics.checkNotNullParameter(category, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(action, Decryptor.decryptString(""));

        String name;
        try {
            String fragment;
            // Only the text after the first '#' is logged, so 'Main#Settings' logs 'Settings';
            // with no '#' the whole action is logged. The full action is still forwarded
            // unchanged.
            if (StringUtils.indexOf((CharSequence) action, '#', 0, false, 6, null) == -1) {
                fragment = action;
            } else {
                fragment = action.substring(StringUtils.indexOf((CharSequence) action, '#', 0, false, 6, null) + 1);
                Intrinsics.checkNotNullExpressionValue(fragment, Decryptor.decryptString(""));
            }

            name = fragment;
        } catch (Exception e) {
            name = e.toString();
        }

        LogPanel.Companion.getLogPanel().log(Decryptor.decryptString("") + name);
        // Attaches the reading from the most recent trackEventWithValue, or null if there has been
        // none.
        this.eventSender.trackEvent(category, action, pageArgs.get(currentPageName));
    }

    @Override
    public void sendReport(String message) {
        Intrinsics.checkNotNullParameter(message, Decryptor.decryptString(""));
        Logger2.error(Decryptor.decryptString(""), Decryptor.decryptString("") + message);
        // Sessions are bound and the push-launch flag is set before the reporter runs, so the flag
        // is already in place when it does.
        PageStack.navigator.bindSessions();
        SessionConfig.get().setPushLaunch(true);
        reporter.sendReport(message);
    }

    @Override
    public void sendReportFor(String category, String message, boolean isSilent) {
        Logger2.error(Decryptor.decryptString(""), Decryptor.decryptString("") + message);
        PageStack.navigator.bindSessions();
        // isSilent picks which launch flag is set: ongoing when true, notification when false.
        if (isSilent) {
            SessionConfig.get().setOngoingLaunch(true);
        } else {
            SessionConfig.get().setNotificationLaunch(true);
        }

        reporter.sendReportFor(category, message, isSilent);
    }

    @Override
    public void logCustomEvent(EventType.AdEventName type, String code, String json, String subType, String extra) {
        Intrinsics.checkNotNullParameter(type, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(code, Decryptor.decryptString(""));
        Logger2.error(Decryptor.decryptString(""), Decryptor.decryptString("") + code);
        // The extra argument is replaced by the current page value, so the value passed in is
        // never forwarded.
        reporter.logCustomEvent(type, code, json, subType, pageArgs.get(currentPageName));
    }

    public final String getCurrentPageValue() {
        return pageArgs.get(currentPageName);
    }

    public static final class Holder {
        private Holder() {
        }

        public Holder(DefaultConstructorMarker marker) {
            this();
        }

        // Lazily creates the shared tracker using double-checked locking.
        public final Tracker getInstance() {
            // Reads the volatile field once without locking. Only a miss takes the lock and checks
            // again, so concurrent first calls still create a single Tracker.
            Tracker tracker = Tracker.peekInstance();
            if (tracker == null) {
                synchronized (this) {
                    tracker = Tracker.peekInstance();
                    if (tracker == null) {
                        tracker = new Tracker(null);
                        Tracker.setInstance(tracker);
                    }
                }
            }
            return tracker;
        }
    }
}
