package app.ads;

import com.android.cms.ads.view.ad.AdView;

public interface AdViewListener {
    void onStateChanged(AdView adView, boolean isExpanded);

    void onReady();

    /** The names BannerAdContainer tells its view listener by. */
    default void onShown2() {
    }

    default void onError(String error) {
    }
}
