package app.ads;

/** Told of the key/value events MediationManager.dispatchEvent hands out. */
public interface AdObserver {
    void onEvent(String key, String value);
}
