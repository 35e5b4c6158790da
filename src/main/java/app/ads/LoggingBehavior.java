package app.ads;

/** Which of the Facebook layer's log lines a message belongs to (AppActivityTracker logs app-event lines). */
public enum LoggingBehavior {
    APP_EVENTS
}
