package app.ads;

public interface AdEventListener {
    void onEvent(PopupAd ad, String name);
}
