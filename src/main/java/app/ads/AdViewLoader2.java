package app.ads;

import com.android.cms.ads.view.ad.AdView;

import java.util.Map;

/** An in-house banner loader (AdController2) as its owners (AdViewLoader, CmsBannerAd) drive it. */
public interface AdViewLoader2 {

    /** What the loader tells its owner; an owner implements the events it needs. */
    interface Listener {
        default void onLoaded(AdView<?> adView, Map<String, String> data) {
            onLoadedWithData(adView, data);
        }

        default void onFailed(AdError2 error) {
            onError(error);
        }

        /** The loaded ad's view failed or closed: CmsBannerAd's slot takes it as onLoaded, AdViewLoader as onComplete. */
        default void onClosed() {
            onLoaded();
            onComplete();
        }

        default void onLoaded() {
        }

        default void onLoadedWithData(AdView<?> adView, Map<String, String> data) {
        }

        default void onError(AdError2 error) {
        }

        default void onComplete() {
        }
    }

    void setListener(Listener listener);

    void setAdUnitId(String adUnitId);

    void setRequestBody(String requestBody);

    void load();

    boolean fireLoadTrackers();

    boolean isValid();

    AdData getResult();

    void show();

    default boolean isLoaded() {
        return fireLoadTrackers();
    }

    default boolean isVisible() {
        return isValid();
    }

    default AdData getRequestInfo() {
        return getResult();
    }

    default void reset() {
        show();
    }
}
