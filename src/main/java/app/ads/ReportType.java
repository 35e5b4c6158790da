package app.ads;

/** Why a push report is sent: a token update, or a push record. */
public enum ReportType {
    UPDATE,
    REC
}
