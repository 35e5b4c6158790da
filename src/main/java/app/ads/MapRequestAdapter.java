/*
 * Loads a native ad through a NativeAdController, following the same steps as the JSON adapter:
 * sync consent, set the ad unit, pass an optional request body, then load. On a native load it
 * parses an income value from the extras and dispatches it when positive or dispatches closed
 * otherwise. It then dispatches the ad wrapped in a NativeAdWrapper, or an info string if the ad
 * is null. On error it dispatches closed and then the message.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class MapRequestAdapter extends AdAdapter {

    @Override
    public int getSourceId() {
        // Shares source id 66 with JsonRequestAdapter.
        return 66;
    }

    @Override
    public boolean isPreloadable() {
        return true;
    }

    @Override
    public long getTimeout() {
        return 0;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void loadWithOptions(final Context context, int size, boolean isTestMode, Map<String, String> extras) {
        NullChecks.checkNotNull(context, StringDecryptor.decryptString(""));
        ConsentSyncManager.INSTANCE.sync();
        // A new controller for each request; the ad unit reaches it through loadAdUnit.
        NativeAdController nativeAdController = AdViewLoaderFactory.createNativeAdController();
        nativeAdController.loadAdUnit(this.getAdUnitId());
        String requestBody = new RequestBodyBuilder().setTestMode(isTestMode).putExtras(extras).build();
        if (!TextUtils.isEmpty(requestBody)) {
            // The built body goes to dismissAdUnit only when it is non-empty; a null body from a
            // JSON failure is skipped.
            nativeAdController.dismissAdUnit(requestBody);
        }
        nativeAdController.setNativeCallback(new NativeAdController.NativeAdCallback() {
            @Override
            public void onNativeLoaded(AdInfo ad, Map<String, String> extras) {
                // As in the JSON adapter, a missing, unparsable or non-positive value leads to
                // dispatchClosed.
                double eCpm = 0;
                if (extras != null) {
                    String eIncomeStr = extras.get(StringDecryptor.decryptString(""));
                    if (eIncomeStr != null) {
                        try {
                            eCpm = Double.parseDouble(eIncomeStr);
                        } catch(NumberFormatException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                if (eCpm > 0) {
                    MapRequestAdapter.dispatchValue(MapRequestAdapter.this, eCpm);
                } else {
                    MapRequestAdapter.dispatchClosed(MapRequestAdapter.this);
                }
                // Value or closed has already been dispatched, so a null ad yields one of them
                // followed by info.
                if (ad == null) {
                    MapRequestAdapter.dispatchInfo(MapRequestAdapter.this, StringDecryptor.decryptString(""));
                } else {
                    MapRequestAdapter.dispatchAd(MapRequestAdapter.this, new NativeAdWrapper(ad));
                }
            }
            @Override
            public void onNativeError(AdError2 error) {
                // Closed comes before the info for every error, null or not.
                MapRequestAdapter.dispatchClosed(MapRequestAdapter.this);
                if (error != null) {
                    MapRequestAdapter.dispatchInfo(MapRequestAdapter.this, error.getErrorMessage());
                } else {
                    MapRequestAdapter.dispatchInfo(MapRequestAdapter.this, "");
                }
            }
        });
        nativeAdController.load();
    }

    @Override
    public void loadAd(Context context, int size) {
        NullChecks.checkNotNull(context, StringDecryptor.decryptString(""));
        this.loadWithOptions(context, size, false, new HashMap());
    }

    @Override
    public AdSource getAdFormat() {
        // Returns NetworkConstants.cms, whereas JsonRequestAdapter returns AdNetwork.cms.
        return NetworkConstants.cms;
    }

    @Override
    public boolean isNativeFormat() {
        return false;
    }

    public MapRequestAdapter(int adSource, String adUnit) {
        super(adSource, adUnit);
        NullChecks.checkNotNull(adUnit, StringDecryptor.decryptString(""));
    }

    public static final void dispatchValue(MapRequestAdapter $this$dispatchValue,
            double value) {
        $this$dispatchValue.dispatchValue(value);
    }

    public static final void dispatchClosed(MapRequestAdapter $this$dispatchClosed) {
        $this$dispatchClosed.dispatchClosed();
    }

    public static final void dispatchAd(MapRequestAdapter $this$dispatchAd,
            AdBase ad
    ) {
        $this$dispatchAd.dispatchAd(ad);
    }

    public static final void dispatchInfo(MapRequestAdapter $this$dispatchInfo,
            String info) {
        $this$dispatchInfo.dispatchInfo(info);
    }
}
