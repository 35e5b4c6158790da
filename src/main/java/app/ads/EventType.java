package app.ads;

/**
 * Kinds of tracked events: the record categories (EVENT, PAGE, AD, SESSION), the ad request results counted by the
 * frequency rules (Request, Fill, NoFill, Impression, Click, FastClick), the page kinds timed by ScreenTimer
 * (activity, fragment, fluyt, count, all_duration) and the app actions switched on by the reporters.
 */
public enum EventType {
    EVENT,
    PAGE,
    AD,
    SESSION,
    Request,
    Fill,
    NoFill,
    Impression,
    Click,
    FastClick,
    activity,
    fragment,
    fluyt,
    count,
    all_duration,
    SHOW,
    CLICK,
    SET_GOAL_FINISH,
    NORMAL_WEB_DESTROY,
    SIGN_IN,
    SIGN_OUT;

    public static final Companion Companion = new Companion();

    /** The content path this kind's records are kept under (PolicyProvider). */
    public String getPolicyPath() {
        return "/" + getTableName();
    }

    public String getTableName() {
        return name().toLowerCase(java.util.Locale.US);
    }

    public enum TypeCode {
        SESSION_START,
        SESSION_RESTART,
        SESSION_PAUSE,
        SESSION_END,
        PAGE_SHOW,
        PAGE_HIDE,
        CLICK,
        PUSH_CLICK,
        NOTIFICATION_CLICK;

        /** The value an event record carries for this kind. */
        public String getType() {
            return name().toLowerCase(java.util.Locale.US);
        }
    }

    public enum PageKind {
        ACTIVITY,
        FRAGMENT,
        FULL_SCREEN_FRAGMENT;

        /** The value an event record carries for this kind. */
        public String getType() {
            return name().toLowerCase(java.util.Locale.US);
        }
    }

    public enum AdEventName {
        AD_SHOULD_SHOW,
        AD_SHOWN,
        AD_CLICK,
        AD_CLOSE;

        /** The value an event record carries for this kind. */
        public String getType() {
            return name().toLowerCase(java.util.Locale.US);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** The kind name a page is timed under: the page's own kind when its name is one, else the given kind. */
        public final String resolve(String page, EventType type) {
            if (page != null) {
                for (EventType kind : new EventType[]{activity, fragment, fluyt}) {
                    if (kind.name().equals(page)) {
                        return kind.name();
                    }
                }
            }
            return type.name();
        }
    }
}
