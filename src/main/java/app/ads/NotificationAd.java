/*
 * Loads a notification-style interstitial through an InterstitialController and reports the
 * outcome through AdAdapter's dispatch methods. loadAd delegates to loadWithOptions with test mode
 * off and no extra parameters. loadWithOptions syncs consent, gives the controller the ad unit and
 * an optional JSON body, installs the callback and then starts loading.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationAd extends AdAdapter {

    public NotificationAd(int networkId, String adUnitId) {
        super(networkId, adUnitId);
        Intrinsics.checkNotNullParameter(adUnitId, StringDecryptor.decryptString(""));
    }

    /**
     * Static bridges let the anonymous controller callback reach the adapter's dispatch methods.
     */
    public static final void notifyFailure(NotificationAd adapter, int code, String message) {
        adapter.dispatchErrorWithMessage(code, message);
    }

    public static final void notifyLoaded(NotificationAd adapter, AdBase ad) {
        adapter.dispatchAd(ad);
    }

    public static final void notifyMessage(NotificationAd adapter, String message) {
        adapter.dispatchInfo(message);
    }

    @Override
    public AdSource getAdFormat() {
        return AdSourceConstants.cms_notification;
    }

    @Override
    public int getSourceId() {
        return 66;
    }

    @Override
    public long getTimeout() {
        return 0;
    }

    @Override
    public boolean isNativeFormat() {
        return false;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void loadAd(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        loadWithOptions(context, i, false, new HashMap());
    }

    @Override
    public void loadWithOptions(Context context, int mediationFormat, boolean testMode, Map<String, String> customParams) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        ConsentSyncManager.instance.sync();
        InterstitialController createInterstitialController = AdViewLoaderFactory.createInterstitialController();
        createInterstitialController.loadAdUnit(getAdUnitId());
        // The body carries the test flag and the custom parameters; an empty result is not passed
        // to the controller.
        String buildJsonString = new RequestBodyBuilder().setTestMode(testMode).putExtras(customParams).build();
        if (!TextUtils.isEmpty(buildJsonString)) {
            createInterstitialController.dismissAdUnit(buildJsonString);
        }
        // The callback is installed before load() so that results of this load reach the adapter.
        // Success is reported from onAdShown, which wraps the controller in
        // NotificationInterstitialAd and dispatches it as the loaded ad.
        createInterstitialController.setInterstitialCallback(new InterstitialController.InterstitialCallback() {
            @Override
            public void onAdShown() {
                InterstitialController controller = createInterstitialController;
                Intrinsics.checkNotNull(controller, StringDecryptor.decryptString(""));
                NotificationInterstitialAd ad = new NotificationInterstitialAd(controller);
                NotificationAd.notifyLoaded(NotificationAd.this, ad);
            }

            @Override
            public void onAdError(AdError2 error) {
                // An error object produces a coded failure; a null error is reported only as an
                // info message with empty text.
                if (error != null) {
                    int errorCode = error.getErrorCode();
                    String errorMessage = error.getErrorMessage();
                    Intrinsics.checkNotNull(errorMessage, StringDecryptor.decryptString(""));
                    NotificationAd.notifyFailure(NotificationAd.this, errorCode, errorMessage);
                } else {
                    NotificationAd.notifyMessage(NotificationAd.this, "");
                }
            }

            @Override
            public void onAdClosed() {
            }
        });
        createInterstitialController.load();
    }
}
