package app.ads;

/** Told about sent batches: one sent (onPress) or dropped as too large (onRelease), with its event count and size. */
public interface EventListener2 {
    void onPress(String tag, int count, int bytes);

    void onRelease(String tag, int count, int bytes);
}
