package app.ads;

import android.content.Intent;

import com.android.cms.ads.view.ad.AdView;
import com.belvivia.ads.banner.InterstitialBannerView;

import java.util.Map;

/**
 * The in-house interstitial (JsonRequestAdapter, CmsRefreshableAd): loads the slot's ads, and start() shows them full
 * screen in InterstitialActivity. Its listener hears loaded/failed, then seen (onAdLoaded), clicked (onRefresh) and
 * closed (onClosed, from the screen).
 */
public class CmsRefreshController extends AdRequestBase2 {

    public interface AdListener2 {
        default void onRefresh() {
        }

        default void onAdData(Map<String, String> data) {
        }

        default void onAdLoaded() {
        }

        default void onError(AdError2 error) {
        }

        default void onCmsStart() {
        }

        default void onCmsEnd() {
        }

        default void onCmsLoaded(Map<String, String> extras) {
        }

        default void onCmsError(AdError2 error) {
        }

        default void onClosed() {
        }
    }

    private AdListener2 listener;
    private boolean loaded;
    private boolean visible;
    private AdView<?> adView;

    public CmsRefreshController() {
        super(AdSdk.getContext());
    }

    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            listener.onCmsStart();
        }
        startLoad(AdPosition.INTERSTITIAL);
    }

    @Override
    protected void onResponse(ConfigBundle response) {
        super.onResponse(response);
        currentAd = this.response.items.get(0);
        loaded = true;
        if (listener != null) {
            listener.onCmsLoaded(buildReportParams(currentAd));
            listener.onCmsEnd();
        }
    }

    @Override
    protected void trackError(AdError2 error) {
        super.trackError(error);
        if (listener != null) {
            listener.onCmsError(error);
            listener.onCmsEnd();
        }
    }

    /** Shows the loaded ads full screen; several ads of one answer are shown one after another. */
    public void start() {
        if (!loaded || adView != null) {
            return;
        }
        if (isMultiAdResponse(response)) {
            InterstitialBannerView multi = new InterstitialBannerView(context);
            multi.setData(response);
            adView = multi;
        } else {
            adView = AdViewFactory2.createAdView(context, currentAd);
        }
        adView.setViewLoadListener(new ViewLoadListener() {
            @Override
            public void onRendered() {
                visible = true;
                show();
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onRedirect(String url) {
                fireClickTrackers();
                if (listener != null) {
                    listener.onRefresh();
                }
            }

            @Override
            public void onError(AdError2 error, String message) {
                trackError(error, visible ? 4 : 0, message);
            }

            @Override
            public void onFailed(String message) {
                onLoadFailed(message);
            }
        });
        InterstitialActivity.pendingAd = adView;
        InterstitialActivity.pendingCallback = new AdListener2() {
            @Override
            public void onClosed() {
                fireCloseTrackers();
                if (listener != null) {
                    listener.onClosed();
                }
            }
        };
        Intent intent = new Intent(context, InterstitialActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isVisible() {
        return visible;
    }

    public AdData getRequestInfo() {
        if (currentAd == null) {
            return null;
        }
        AdData data = new AdData();
        data.setRedirects(PageCache.getInstance().getRedirects(currentAd));
        data.setLabel(currentAd.label);
        return data;
    }

    public void reset() {
        loaded = false;
        visible = false;
        adView = null;
    }
}
