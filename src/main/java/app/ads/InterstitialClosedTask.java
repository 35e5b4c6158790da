/*
 * Runs on the main handler when an ironSource interstitial closes. It notifies the adapter
 * registered under the instance id, then removes that id from the event and load maps of
 * IronSourceInterstitialRelay.
 */
package app.ads;

import java.util.Map;

import kotlin.TypeCastException;
import kotlin.jvm.internal.TypeIntrinsics;

final class InterstitialClosedTask implements Runnable {
    
    @Override
    public final void run() {
        // The lookup comes before the removals below, because after them the adapter can no longer
        // be found.
        IronSourceInterstitialAdapter adapter = (IronSourceInterstitialAdapter) IronSourceInterstitialRelay.instance.getEventCallbacks().get(interstitialId);
        if (adapter != null) {
            adapter.notifyClosed();
        }

        // A closed interstitial is dropped from both callback maps
        Map callbacks = IronSourceInterstitialRelay.instance.getEventCallbacks();
        String id = interstitialId;
        Map map = callbacks;
        // A null map throws TypeCastException instead of being skipped.
        if (map == null) {
            throw new TypeCastException(StringDecryptor.decryptString(""));
        }
        TypeIntrinsics.asMutableMap(map).remove(id);
        callbacks = IronSourceInterstitialRelay.instance.getLoadType();
        id = interstitialId;
        map = callbacks;
        if (map == null) {
            throw new TypeCastException(StringDecryptor.decryptString(""));
        }
        TypeIntrinsics.asMutableMap(map).remove(id);
    }

    InterstitialClosedTask(String interstitialId) {
        this.interstitialId = interstitialId;
    }
    
    final String interstitialId;
}
