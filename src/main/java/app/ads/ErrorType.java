package app.ads;

/** Why a video ad answer was dropped, with the error code sent to its error trackers. */
enum ErrorType {
    PARSE_FAILED(100),
    WRAPPER_LIMIT(302),
    NULL_URL(301),
    FETCH_FAILED(301),
    EMPTY_WRAPPER(303),
    NO_ADS(303),
    NO_CREATIVES(403);

    final int code;

    ErrorType(int code) {
        this.code = code;
    }
}
