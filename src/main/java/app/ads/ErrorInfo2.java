package app.ads;

/** A candidate media file of a video ad: address (message), type (source), size (column x line), kind (code). */
class ErrorInfo2 {
    String message;
    String source;
    int column;
    int line;
    int code;
}
