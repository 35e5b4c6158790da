/*
 * Drives the load and display of one banner ad. load() starts a BANNER request and the base class
 * delivers the config to onResponse. A multi-ad response gets a MultiAdView; otherwise
 * AdViewFactory2 builds a view for the first item. View callbacks are forwarded to the base class
 * trackers and to the optional Listener. The loaded flag is set by notifyLoaded, cleared by
 * notifyError and read by fireLoadTrackers, so it decides whether getResult returns data. show()
 * destroys the view and sets destroyed, and any response that arrives after that is ignored.
 */
package app.ads;

import com.android.cms.ads.view.ad.AdView;
import com.belvivia.ads.banner.MultiAdView;

public class AdController2 extends AdRequestBase2 implements AdViewLoader2 {
    private AdView adView;
    /**
     * True after notifyLoaded and false after notifyError. fireLoadTrackers returns it, so
     * getResult yields null until a view has reported loading.
     */
    private boolean loaded;
    /**
     * Set once show() has torn the view down. onResponse checks it so that a late response never
     * builds a new view.
     */
    private boolean destroyed = false;

    private Listener listener;

    public AdController2() {
        super(AdSdk.getContext());
    }

    /**
     * Builds the multi-ad view and gives it the whole response. Unlike the single-ad path, loaded
     * is set only when the view itself reports onAdLoaded.
     */
    private void createAdView() {
        adView = new MultiAdView(AdSdk.getContext());
        ((MultiAdView) adView).setViewStateListener(new AdListener3() {
            @Override
            public void onAdShown() {
                AdController2.super.show();
            }

            @Override
            public void onAdClicked() {
                fireClickTrackers();
            }

            @Override
            public void onAdLoaded(AdView adView, ClientInfo client) {
                notifyLoaded(adView, client);
            }

            @Override
            public void onAdError(String appToken) {
                // A load error reports the failure to the base class and also tells the listener
                // the ad is closed.
                onLoadFailed(appToken);
                notifyClosed();
            }

            @Override
            public void onAdClosed() {
                fireCloseTrackers();
            }

            @Override
            public void onAdFailed(ClientInfo ad) {
                // Replaces currentAd with the ad the view reports, so getResult and isValid then
                // judge that ad.
                currentAd = ad;
            }
        });
        ((MultiAdView) adView).setData(response);
    }

    private void notifyLoaded(AdView adView, ClientInfo adData) {
        if (listener != null) {
            listener.onLoaded(adView, buildReportParams(adData));
        }
        // Set after the listener returns, so a listener that calls getResult from onLoaded still
        // gets null.
        loaded = true;
    }

    private void notifyError(AdError2 error) {
        if (listener != null) {
            listener.onFailed(error);
        }
        loaded = false;
    }

    private void notifyClosed() {
        if (listener != null) {
            listener.onClosed();
        }
    }

    @Override
    public AdData getResult() {
        // Builds data only when the ad is loaded and currentAd passes isValid. Any exception while
        // reading redirects or the label is swallowed and null is returned.
        if (fireLoadTrackers()) {
            if (isValid()) {
                try {
                    AdData data = new AdData();
                    data.setRedirects(PageCache.getInstance().getRedirects(currentAd));
                    data.setLabel(currentAd.label);
                    return data;
                } catch (Exception ignored) {

                }
            }
        }
        return null;
    }

    @Override
    public boolean isValid() {
        // Counts 1 and 2 are the ones AdViewFactory2 turns into HtmlAdView and RichMediaAdView.
        // Any other count makes getResult return null.
        return currentAd != null && currentAd.connection != null
                && (currentAd.connection.count == 2 || currentAd.connection.count == 1);
    }

    @Override
    public void show() {
        // The base show runs before teardown. Afterwards adView is null and destroyed stays true
        // for the life of this controller.
        super.show();

        if (adView != null) {
            adView.destroy();
            destroyed = true;
            adView = null;
        }
    }

    @Override
    public boolean fireLoadTrackers() {
        return loaded;
    }

    @Override
    public void load() {
        startLoad(AdPosition.BANNER);
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void trackError(AdError2 error) {
        super.trackError(error);

        // Every error the base class tracks is also passed to the listener and clears loaded.
        notifyError(error);
    }

    @Override
    protected void onResponse(ConfigBundle response) {
        super.onResponse(response);
        // The base class stores the response before this check, but no view is built once show()
        // has destroyed the previous one.
        if (destroyed) return;
        // Several ads are shown in one native banner view; a single ad gets its own view.
        if (isMultiAdResponse(this.response)) {
            createAdView();
        } else {
            // Only the first item is used, and an empty items list makes get(0) throw.
            currentAd = this.response.items.get(0);
            // AdViewFactory2 throws ResultException when no view fits the item, which leaves this
            // method before any listener is attached.
            adView = AdViewFactory2.createAdView(context, currentAd);

            adView.setViewLoadListener(new ViewLoadListener() {
                // Last lifecycle event seen: 1 redirect, 2 closed, 3 failed, 4 rendered, 0 before
                // any. onError passes it to trackError.
                private int state;

                @Override
                public void onRendered() {
                    state = 4;
                    AdController2.super.show();
                }

                @Override
                public void onRedirect(String url) {
                    state = 1;
                    fireClickTrackers();
                }

                @Override
                public void onError(AdError2 error, String errorMessage) {
                    trackError(error, state, errorMessage);
                    // Calling show() here also destroys the view and blocks later responses.
                    show();
                }

                @Override
                public void onFailed(String errorMessage) {
                    state = 3;
                    onLoadFailed(errorMessage);
                    notifyClosed();
                }

                @Override
                public void onClosed() {
                    state = 2;
                    fireCloseTrackers();
                }
            });
            // The single-ad path reports loaded right after creating the view, before onRendered
            // fires.
            notifyLoaded(adView, currentAd);
        }
    }
}
