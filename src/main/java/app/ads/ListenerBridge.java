/*
 * Loads an interstitial ad and reports to a registered InterstitialCallback. onResponse takes the
 * first response item as the current ad, reads its connection and that connection's status, and
 * then calls onAdShown. Errors tracked by the base class go to onAdError. getListener looks up
 * callbacks by int id in a static map that holds them weakly.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ListenerBridge extends AdRequestBase2 implements InterstitialController {
    /**
     * With weak references, a callback can be collected while its id is still in the map;
     * getListener then returns null for that id.
     */
    private static Map<Integer, WeakReference<InterstitialCallback>> listenerMap = new HashMap<>();
    private Product product;
    private Handler handler;
    private Endpoint dataSource;
    private InterstitialCallback listener;

    public ListenerBridge() {
        super(AdSdk.getContext());
        this.handler = new Handler(Looper.getMainLooper());
    }

    private void fireLoadTrackers() {
        if (listener != null) {
            listener.onAdShown();
        }
    }

    public static InterstitialCallback getListener(int adId) {
        WeakReference<InterstitialCallback> callbackRef = listenerMap.get(adId);
        if (callbackRef != null) {
            return callbackRef.get();
        }
        return null;
    }

    private void notifyError(AdError2 error) {
        if (listener != null) {
            listener.onAdError(error);
        }
    }

    @Override
    public void load() {
        startLoad(AdPosition.DEFAULT);
    }

    @Override
    protected void trackError(AdError2 error) {
        super.trackError(error);
        notifyError(error);
    }

    @Override
    public void setInterstitialCallback(InterstitialCallback callback) {
        listener = callback;
    }

    @Override
    protected void onResponse(ConfigBundle bundle) {
        super.onResponse(bundle);
        // Takes the first item without checks, so the response must hold at least one.
        currentAd = response.items.get(0);
        product = currentAd.connection;
        // status is read only when a connection is present; otherwise dataSource keeps its earlier
        // value.
        if(product != null) {
            dataSource = product.status;
        }
        // The callback gets onAdShown as soon as the response is handled.
        fireLoadTrackers();
    }

    @Override
    public void loadAdUnit(String id) {
        // Prefixes the given id with a fixed string before the base class loads it.
        super.loadAdUnit(Decryptor.decryptString("") + id);
    }
}
