/*
 * Loads a native ad and picks the response item with the highest ratio. That item is passed to the
 * registered NativeAdCallback along with report parameters from buildReportParams. Errors tracked
 * by the base class go to the same callback. With no callback set, results and errors reach only
 * the base class.
 */
package app.ads;

import java.util.ArrayList;

public class BestTrackSelector extends AdRequestBase2 implements NativeAdController {
    private NativeAdCallback listener;

    public BestTrackSelector() {
        super(AdSdk.getContext());
    }

    private void notifyError(AdError2 error) {
        if (this.listener != null) {
            listener.onNativeError(error);
        }
    }

    private void notifyResult(ClientInfo currentAd) {
        if (this.listener != null) {
            AdInfo ad = new AdInfo(currentAd);
            ReportParams parameters = buildReportParams(currentAd);
            listener.onNativeLoaded(ad, parameters);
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
    public void setNativeCallback(NativeAdCallback callback) {
        listener = callback;
    }

    @Override
    protected void onResponse(ConfigBundle bundle) {
        super.onResponse(bundle);
        ArrayList<ClientInfo> items = response.items;
        // Starts from the first item, so the list must hold at least one. Only a strictly larger
        // ratio replaces the choice, so on a tie the earliest item wins; e.g. ratios 1.5, 2.0, 2.0
        // pick the second item.
        ClientInfo selectedItem = items.get(0);

        for (int i = 0; i < items.size(); i++) {
            ClientInfo item = items.get(i);
            if (selectedItem.ratio < item.ratio) {
                selectedItem = item;
            }
        }

        currentAd = selectedItem;
        notifyResult(currentAd);
    }
}
