package app.ads;

/** Why a push report is sent: a token update, a token reported when it arrives (PushManager2), or a push record. */
public enum ReportType {
    UPDATE,
    TIMELY,
    REC
}
