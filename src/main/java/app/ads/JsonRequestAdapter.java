/*
 * Loads a CMS ad through a CmsRefreshController: it syncs consent, sets the ad unit, attaches an
 * optional request body built from the test flag and extras, and listens for the result. On load
 * it parses an income value from the returned extras, dispatches that value when it is positive or
 * dispatches closed otherwise, and then dispatches the controller wrapped as a CmsRefreshableAd.
 * On error it dispatches closed and then the error message. loadAd is loadWithOptions with test
 * mode off and no extras.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class JsonRequestAdapter extends AdAdapter {
    @Override
    public AdSource getAdFormat() {
        return this.getAdNetwork();
    }

    @Override
    public int getSourceId() {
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

    public AdNetwork getAdNetwork() {
        return AdNetwork.cms;
    }

    @Override
    public void loadAd(Context context, int size) {
        NullChecks.checkNotNull(context, StringDecryptor.decryptString(""));
        this.loadWithOptions(context, size, false, new HashMap());
    }

    @Override
    public void loadWithOptions(Context context, int size, boolean isTestMode,
            Map<String, String> extras) {
        NullChecks.checkNotNull(context, StringDecryptor.decryptString(""));
        // Consent is synced before the controller is created, so the request goes out under the
        // current report setting.
        ConsentSyncManager.INSTANCE.sync();
        CmsRefreshController cmsController = AdViewLoaderFactory.createCmsController();
        cmsController.setAdUnitId(getAdUnitId());
        String requestBody = new RequestBodyBuilder().setTestMode(isTestMode).putExtras(extras).build();
        // build returns null on a JSON failure; a null or empty body is not set on the controller
        // at all.
        if (!TextUtils.isEmpty(requestBody)) {
            cmsController.setRequestBody(requestBody);
        }
        cmsController.setListener(new CmsRefreshController.AdListener2() {
            @Override
            public void onCmsError(AdError2 cmsError) {
                // Closed is dispatched before the info on every error, including a null one.
                JsonRequestAdapter.dispatchClosed(JsonRequestAdapter.this);
                if (cmsError != null) {
                    JsonRequestAdapter.dispatchInfo(JsonRequestAdapter.this, cmsError.getErrorMessage());
                } else {
                    JsonRequestAdapter.dispatchInfo(JsonRequestAdapter.this, "");
                }
            }
            @Override
            public void onCmsLoaded(Map<String, String> extras) {
                // Stays 0 when the extras or the value are missing or unparsable, and 0 then
                // counts as no value.
                double eCpm = 0;
                if (extras != null) {
                    String eIncomeStr = extras.get(StringDecryptor.decryptString(""));
                    if (eIncomeStr != null) {
                        try {
                            // For example, "1.25" gives 1.25 and leads to dispatchValue; "abc"
                            // throws, is printed, and leaves 0, which leads to dispatchClosed.
                            eCpm = Double.parseDouble(eIncomeStr);
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                if (eCpm > 0) {
                    JsonRequestAdapter.dispatchValue(JsonRequestAdapter.this, eCpm);
                } else {
                    JsonRequestAdapter.dispatchClosed(JsonRequestAdapter.this);
                }
                NullChecks.checkExpressionValueIsNotNull(cmsController, StringDecryptor.decryptString(""));
                // The ad is dispatched whether or not a value was found, so one load can dispatch
                // closed followed by the ad.
                JsonRequestAdapter.dispatchAd(JsonRequestAdapter.this, new CmsRefreshableAd(cmsController));
            }
            @Override
            public void onCmsStart() {}
            @Override
            public void onCmsEnd() {}
        });
        // Called last, after the unit, body and listener are all in place.
        cmsController.load();
    }

    @Override
    public boolean isNativeFormat() {
        return false;
    }

    public JsonRequestAdapter(int adSource, String adUnit) {
        super(adSource, adUnit);
        NullChecks.checkNotNull(adUnit, StringDecryptor.decryptString(""));
    }

    public static final void dispatchValue(JsonRequestAdapter $this$dispatchValue,
            double value) {
        $this$dispatchValue.dispatchValue(value);
    }

    public static final void dispatchClosed(JsonRequestAdapter $this$dispatchClosed) {
        $this$dispatchClosed.dispatchClosed();
    }

    public static final void dispatchAd(JsonRequestAdapter $this$dispatchAd,
            AdBase ad) {
        $this$dispatchAd.dispatchAd(ad);
    }

    public static final void dispatchInfo(JsonRequestAdapter $this$dispatchInfo,
            String info) {
        $this$dispatchInfo.dispatchInfo(info);
    }

}
