/*
 * Runs on the main handler for an ironSource click and calls notifyClicked on the adapter
 * registered under the instance id. It does nothing if no adapter is registered.
 */
package app.ads;

final class InterstitialClickedTask implements Runnable {
    
    @Override
    public final void run() {
        IronSourceInterstitialAdapter adapter = (IronSourceInterstitialAdapter) IronSourceInterstitialRelay.instance.getEventCallbacks().get(interstitialId);
        if (adapter != null) {
            adapter.notifyClicked();
        }
    }

    InterstitialClickedTask(String interstitialId) {
        this.interstitialId = interstitialId;
    }
    
    final String interstitialId;
}
