package app.ads;

/** What ends the reported part of the event chain (PageStack.handleSessionEvent). */
public enum SessionAction {
    CLOSE,
    PAUSE,
    PAGE_TRANSFOR
}
