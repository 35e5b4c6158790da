package app.ads;

/** How the current session was opened (SessionConfig.getLaunchType); events carry it as their source. */
public enum Screen {
    ICON_LAUNCH,
    RESUME,
    OUTER_POPUP_LAUNCH,
    NOTIFICATION_LAUNCH,
    PUSH_NOTIFICATION_LAUNCH,
    ONGOING_NOTIFICATION_LAUNCH
}
