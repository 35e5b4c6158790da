package app.ads;

public interface AdEventCallback {
    void onEvent(String event);

    void onClose();
}
