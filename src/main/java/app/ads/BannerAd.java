/*
 * Loads a banner ad through the request base class, then builds a view for the response and passes
 * view events to the caller's AdCallback. load starts a request for the banner position. In
 * onResponse, a response that isn't multi-ad gets a view from AdViewFactory2 for its first item,
 * and a multi-ad response goes to a MultiAdView that is given the whole response. Both kinds of
 * view send render, click, close and failure events back to the base class trackers and to the
 * callback. show() destroys the current view and sets destroyed, and from then on a later response
 * builds no view.
 */
package app.ads;

import com.android.cms.ads.view.ad.AdView;
import com.belvivia.ads.banner.MultiAdView;

/**
 * 横幅广告.
 * <p/>
 * 使用时与其他广告一样：
 * <pre class="prettyprint">
 * BannerAd bannerAd = new BannerAd();
 * bannerAd.setCallback(...);
 * bannerAd.load();
 * </pre>
 */
public class BannerAd extends AdRequestBase2 implements AdController {

    /**
     * View built for the latest response; null before any response arrives and after show()
     * destroys it.
     */
    private AdView adView;
    private AdCallback listener;
    /**
     * Set when show() destroys a view. onResponse checks it only after the base class has handled
     * the response.
     */
    private boolean destroyed = false;

    public BannerAd() {
        super(AdSdk.getContext());
    }

    /**
     * Forwards to the callback's onAdClosed when a callback is set; both view listeners call it
     * right after onLoadFailed.
     */
    private void notifyLoaded() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /**
     * Handles multi-ad responses by wrapping the whole response in a MultiAdView instead of a
     * single item; the listener is attached before setData is called.
     */
    private void fireLoadTrackers() {
        adView = new MultiAdView(AdSdk.getContext());
        ((MultiAdView)adView).setViewStateListener(new AdListener3() {
            @Override
            public void onAdShown() {
                // Calls the base class show, not this class's override, so the view is not
                // destroyed when it reports itself shown.
                BannerAd.super.show();
            }

            @Override
            public void onAdClicked() {
                BannerAd.this.fireClickTrackers();
            }

            @Override
            public void onAdLoaded(AdView adView, ClientInfo ad) {
                BannerAd.this.notifyShown(adView, ad);
            }

            @Override
            public void onAdFailed(ClientInfo ad) {
                // Only records the failed item as currentAd; no callback is made here.
                BannerAd.this.currentAd = ad;
            }

            @Override
            public void onAdError(String errorInfo) {
                BannerAd.this.onLoadFailed(errorInfo);
                notifyLoaded();
            }

            @Override
            public void onAdClosed() {
                BannerAd.this.fireCloseTrackers();
            }
        });
        ((MultiAdView)adView).setData(response);
    }

    /**
     * Hands the view to the callback together with report parameters that the base class builds
     * from the given ad.
     */
    private void notifyShown(AdView adView,ClientInfo ad) {
        if (listener != null) {
            listener.onAdLoaded(adView, buildReportParams(ad));
        }
    }

    private void notifyError(AdError2 error) {
        if (listener != null) {
            listener.onAdError(error);
        }
    }

    @Override
    public void load() {
        // Starts the base class request for the banner position.
        startLoad(AdPosition.BANNER);
    }

    @Override
    protected void trackError(AdError2 error) {
        // The base class records the error first, then the error is passed on to the callback.
        super.trackError(error);
        notifyError(error);
    }

    @Override
    public void setCallback(AdCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onResponse(ConfigBundle response) {
        // The base class handling runs before the destroyed check, so it still happens for a
        // response that arrives after show().
        super.onResponse(response);

        if (destroyed) {
            return;
        }

        // A response that isn't multi-ad is shown from its first item only.
        if (!isMultiAdResponse(this.response)) {
            this.currentAd = this.response.items.get(0);
            adView = AdViewFactory2.createAdView(context, currentAd);
            adView.setViewLoadListener(new ViewLoadListener() {
                // Last event this listener saw (4 rendered, 1 redirect, 3 failed, 2 closed). It is
                // passed to trackError with any later error and stays 0 until an event arrives.
                private int state;
                @Override
                public void onRendered() {
                    state = 4;
                    BannerAd.super.show();
                }

                @Override
                public void onRedirect(String url) {
                    state = 1;
                    BannerAd.this.fireClickTrackers();
                }

                @Override
                public void onError(AdError2 error, String failedUrl) {
                    BannerAd.this.trackError(error, state, failedUrl);
                    // Calls this class's show, which also destroys the view and sets destroyed.
                    BannerAd.this.show();
                }

                @Override
                public void onFailed(String reason) {
                    state = 3;
                    BannerAd.this.onLoadFailed(reason);
                    notifyLoaded();
                }

                @Override
                public void onClosed() {
                    state = 2;
                    BannerAd.this.fireCloseTrackers();
                }
            });

            // Reports the view as loaded as soon as it is created, before any render event.
            notifyShown(adView, currentAd);
        } else {
            fireLoadTrackers();
        }
    }

    @Override
    public void show() {
        // Base show runs first. Then any existing view is destroyed and dropped, and destroyed is
        // set; destroyed stays false when there was no view.
        super.show();
        if (adView != null) {
            this.adView.destroy();
            destroyed = true;
            adView = null;
        }
    }
}
