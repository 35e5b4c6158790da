package app.ads;

/** The load/show state of an ad position, as reported with ad events (StatusRegistry keeps one per position). */
public enum AdErrorCode {
    N(0),
    NF(1),
    FBD(2),
    SF(3),
    IT(4),
    SO(5),
    DL(6),
    OS(7),
    SEQ(8),
    CFG(9),
    MM(10),
    NT(11),
    TU(12);

    private final int errorCode;

    AdErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
