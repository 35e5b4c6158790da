/*
 * Adapts a banner loader from the cms ads library to AdAdapter. Each load syncs consent, builds a
 * request body from the test flag and extras, and registers a listener that turns the library's
 * callbacks into dispatch calls on this adapter. It first dispatches a price or a closed signal,
 * then the wrapped ad or an info message. The listener reaches those dispatch methods only through
 * the static notify helpers.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.android.cms.ads.view.ad.AdView;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AdViewLoader extends AdAdapter {
    
    @Override
    public int getSourceId() {
        return 66;
    }

    
    @Override
    public AdSource getAdFormat() {
        return (AdSource) getAdFormat2();
    }

    public AdFormat2 getAdFormat2() {
        return AdFormat2.cms_bn;
    }

    @Override
    public boolean isNativeFormat() {
        return false;
    }

    @Override
    public boolean isPreloadable() {
        return true;
    }

    @Override
    public long getTimeout() {
        return 0L;
    }

    
    @Override
    public void loadAd(Context context, int adCount) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        // A plain load goes through loadWithOptions with test mode off and an empty extras map.
        loadWithOptions(context, adCount, false, (Map) (new HashMap()));
    }

    @Override
    public void loadWithOptions(final Context context, final int adCount, boolean debug, Map<String, String> extraParams) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        // Consent is synced before any loader or request body is created.
        ConsentSyncManager.instance.sync();
        AdViewLoader2 loader = AdViewLoaderFactory.create();
        loader.setAdUnitId(this.getAdUnitId());
        String bodyData = (new RequestBodyBuilder()).setTestMode(debug).putExtras(extraParams).build();
        // The request body is set only when the builder produced a non-empty string.
        if (!TextUtils.isEmpty(bodyData)) {
            loader.setRequestBody(bodyData);
        }

        loader.setListener(new AdViewLoader2.Listener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onLoaded(AdView<?> adView, Map<String, String> extraData) {
                // Price and download count start at zero, and a missing key or a value that fails
                // to parse keeps that default. For example, a price of "1.5" with downloads "abc"
                // yields price 1.5 and downloads 0.
                double price = (double) 0;
                int downloads = 0;
                if (extraData != null) {
                    String priceValue = (String) extraData.get(StringDecryptor.decryptString(""));
                    if (priceValue != null) {
                        try {
                            price = Double.parseDouble(priceValue);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    String downloadsValue = (String) extraData.get(StringDecryptor.decryptString(""));
                    if (!TextUtils.isEmpty(downloadsValue)) {
                        try {
                            Integer parsed = Integer.valueOf(downloadsValue);
                            Intrinsics.checkNotNullExpressionValue(parsed, StringDecryptor.decryptString(""));
                            downloads = (Integer) parsed;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The price step and the view step are independent. A positive price dispatches
                // the value and any other price dispatches closed, then the ad or an info message
                // is still dispatched. So a view with no price produces both dispatchClosed and
                // dispatchAd.
                if (price > (double) 0) {
                    AdViewLoader.notifyPrice(AdViewLoader.this, price);
                } else {
                    AdViewLoader.notifyNoAd(AdViewLoader.this);
                }

                if (adView != null) {
                    AdBase wrappedAd = (AdBase) (new CmsBannerAd(adView, loader, downloads));
                    AdViewLoader.notifyLoaded(AdViewLoader.this, wrappedAd);
                } else {
                    AdViewLoader.notifyFailed(AdViewLoader.this, StringDecryptor.decryptString(""));
                }

            }

            @Override
            public void onFailed(AdError2 error) {
                // A failure always dispatches closed first, then the error message, or an empty
                // message when the library passed no error object.
                AdViewLoader.notifyNoAd(AdViewLoader.this);
                if (error != null) {
                    AdViewLoader.notifyFailed(AdViewLoader.this, error.getErrorMessage());
                } else {
                    AdViewLoader.notifyFailed(AdViewLoader.this, "");
                }

            }
        });
        loader.load();
    }

    @Override
    public void destroy() {
    }

    public AdViewLoader(int id, String adUnitId) {
        super(id, adUnitId);
        Intrinsics.checkNotNullParameter(adUnitId, StringDecryptor.decryptString(""));
    }

    /**
     * These helpers give the anonymous listener access to the inherited dispatch methods; each
     * forwards its argument unchanged.
     */
    public static final void notifyNoAd(AdViewLoader loader) {
        loader.dispatchClosed();
    }

    public static final void notifyPrice(AdViewLoader loader, double price) {
        loader.dispatchValue(price);
    }

    public static final void notifyLoaded(AdViewLoader loader, AdBase ad) {
        loader.dispatchAd(ad);
    }

    public static final void notifyFailed(AdViewLoader loader, String message) {
        loader.dispatchInfo(message);
    }
}
