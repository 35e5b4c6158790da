package app.ads;

import java.util.Map;

final class InterstitialClosedTask implements Runnable {
    
    @Override
    public final void run() {
        IronSourceInterstitialAdapter adapter = (IronSourceInterstitialAdapter) IronSourceInterstitialRelay.instance.getEventCallbacks().get(interstitialId);
        if (adapter != null) {
            adapter.notifyClosed();
        }

        // A closed interstitial is dropped from both callback maps
        Map callbacks = IronSourceInterstitialRelay.instance.getEventCallbacks();
        String id = interstitialId;
        Map map = callbacks;
        if (map == null) {
            throw new TypeCastError(StringDecryptor.decryptString(""));
        }
        TypeCasts.asMutableMap(map).remove(id);
        callbacks = IronSourceInterstitialRelay.instance.getLoadType();
        id = interstitialId;
        map = callbacks;
        if (map == null) {
            throw new TypeCastError(StringDecryptor.decryptString(""));
        }
        TypeCasts.asMutableMap(map).remove(id);
    }

    InterstitialClosedTask(String interstitialId) {
        this.interstitialId = interstitialId;
    }
    
    final String interstitialId;
}
