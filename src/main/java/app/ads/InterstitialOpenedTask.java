/*
 * Runs on the main handler when an ironSource interstitial opens and calls notifyOpened on the
 * adapter registered under its instance id, if any.
 */
package app.ads;

final class InterstitialOpenedTask implements Runnable {
    
    @Override
    public final void run() {
        IronSourceInterstitialAdapter adapter = (IronSourceInterstitialAdapter) IronSourceInterstitialRelay.instance.getEventCallbacks().get(interstitialId);
        if (adapter != null) {
            adapter.notifyOpened();
        }
    }

    InterstitialOpenedTask(String interstitialId) {
        this.interstitialId = interstitialId;
    }
    
    final String interstitialId;
}
