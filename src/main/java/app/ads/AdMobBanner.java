/*
 * Adapts one AdMob AdView, passed to the constructor, to the AdOverlay contract. createView hands
 * out that same AdView. attach sizes it to full width and the ad's height, moves it into the given
 * container and resumes it. loadAd posts a teardown of that view to the main handler.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import kotlin.jvm.internal.Intrinsics;

public final class AdMobBanner extends AdOverlay {

    private final AdView adView;

    public AdMobBanner(AdView adView) {
        Intrinsics.checkNotNullParameter(adView, StringDecryptor.decryptString(""));
        this.adView = adView;
    }

    /**
     * Static accessor so the anonymous Runnable in loadAd can reach the private field through the
     * outer instance.
     */
    public static final AdView getAdView(AdMobBanner banner) {
        return banner.adView;
    }

    @Override
    public View createView() {
        return this.adView;
    }

    @Override
    public int getAdFormat() {
        return CodeTable.INSTANCE.getCode13();
    }

    @Override
    public boolean attach(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, StringDecryptor.decryptString(""));
        // The ad height in dp is scaled by the one_dp dimension to get pixels. For example, a 50
        // dp banner where one_dp resolves to 3.0 px gives 150 px. A height of 0 or less falls back
        // to -2, which is WRAP_CONTENT.
        AdSize adSize = this.adView.getAdSize();
        Intrinsics.checkNotNull(adSize, StringDecryptor.decryptString(""));
        int adHeight = adSize.getHeight();
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
        float primaryDimension = context.getResources().getDimension(R.dimen.one_dp);
        int layoutHeight = adHeight > 0 ? (int) (adHeight * primaryDimension) : -2;
        this.adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight));
        // A View can have only one parent, so the AdView is detached from any earlier container
        // before addView; addView throws IllegalStateException otherwise.
        ViewParent parent = this.adView.getParent();
        if ((parent != null ? parent instanceof ViewGroup : true) && parent != null) {
            ((ViewGroup) parent).removeView(this.adView);
        }
        viewGroup.addView(this.adView);
        this.adView.resume();
        return true;
    }

    @Override
    public void hide() {
        this.adView.resume();
    }

    @Override
    public void show() {
        this.adView.pause();
    }

    @Override
    public void loadAd() {
        // Runs on the main thread because it changes the view hierarchy. It detaches the AdView,
        // destroys any WebView found inside it, then pauses and destroys the AdView, logging any
        // exception so that the final removeAllViews still runs.
        getMainHandler().post(new Runnable() {
            @Override
            public final void run() {
                ViewParent parent = AdMobBanner.getAdView(AdMobBanner.this).getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(AdMobBanner.getAdView(AdMobBanner.this));
                }
                WebView findWebView = WebViewUtils.INSTANCE.findWebView(AdMobBanner.getAdView(AdMobBanner.this));
                if (findWebView != null) {
                    WebViewUtils.INSTANCE.destroyWebView(findWebView);
                }
                try {
                    AdMobBanner.getAdView(AdMobBanner.this).pause();
                    AdMobBanner.getAdView(AdMobBanner.this).destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AdMobBanner.getAdView(AdMobBanner.this).removeAllViews();
            }
        });
    }
}
