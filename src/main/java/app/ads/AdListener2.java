package app.ads;

public interface AdListener2 {
    void onEvent(String event);

    void onClose();
}
