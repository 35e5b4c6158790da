package app.ads;

import java.util.concurrent.CopyOnWriteArrayList;

/** Hands an ad's click (request) and close (result) to the listeners that follow ad activities. */
public final class AdEventBus {
    public static final AdEventBus instance = new AdEventBus();

    private final CopyOnWriteArrayList<AdEventListener> listeners = new CopyOnWriteArrayList<>();

    private AdEventBus() {
    }

    public final void addEventListener(AdEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void dispatchRequest(AdBase2 ad) {
        for (AdEventListener listener : listeners) {
            listener.onAdRequest(ad);
        }
    }

    public final void dispatchResult(AdBase2 ad) {
        for (AdEventListener listener : listeners) {
            listener.onAdResult(ad);
        }
    }

    public interface AdEventListener {
        void onAdRequest(AdBase2 ad);

        void onAdResult(AdBase2 ad);
    }
}
