// Stand-in for MoPub's MoPubView: a banner whose creative is the plain local ad as HTML in a WebView, like MoPub's HTML banners.
package com.mopub.mobileads;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

import standin.PlainAd;

public class MoPubView extends FrameLayout {
    public enum MoPubAdSize {
        MATCH_VIEW(-1), HEIGHT_50(50), HEIGHT_90(90), HEIGHT_250(250), HEIGHT_280(280);

        private final int height;

        MoPubAdSize(int height) {
            this.height = height;
        }

        public int toInt() {
            return height;
        }
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private BannerAdListener listener;
    private MoPubAdSize adSize = MoPubAdSize.MATCH_VIEW;
    private String adUnitId;
    private boolean autorefresh = true;
    private boolean destroyed;

    public MoPubView(Context context) {
        super(context);
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setAdSize(MoPubAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAutorefreshEnabled(boolean enabled) {
        this.autorefresh = enabled;
    }

    public void loadAd() {
        PlainAd.post(() -> {
            if (destroyed) return;
            PlainAd plain = new PlainAd("MoPub", adUnitId);
            WebView web = new WebView(getContext());
            web.loadDataWithBaseURL(null, String.format("<html><body style=\"margin:0;background:#%06X;color:#fff\">"
                    + "<b>%s</b><p>%s</p><a href=\"#\">%s</a></body></html>", PlainAd.COLOR & 0xFFFFFF,
                    plain.title, plain.body, plain.callToAction), "text/html", "utf-8", null);
            web.setOnClickListener(v -> { if (listener != null) listener.onBannerClicked(this); });
            removeAllViews();
            addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) listener.onBannerLoaded(this);
        });
    }

    /** Width of the ad in dp. */
    public int getAdWidth() {
        return adSize == MoPubAdSize.HEIGHT_250 ? 300 : 320;
    }

    /** Height of the ad in dp. */
    public int getAdHeight() {
        return adSize == MoPubAdSize.MATCH_VIEW ? 50 : adSize.toInt();
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
