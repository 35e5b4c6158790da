package app.ads;

/**
 * Error reported with a video ad's tracking request, as its numeric code.
 */
public enum TrackingError {
    VIDEO_ERROR(400);

    private final int code;

    TrackingError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
