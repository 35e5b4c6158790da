package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.ads.AdView;
import kotlin.jvm.internal.Intrinsics;

/** A loaded Audience Network banner (FacebookBannerAd hands it over); its clicks and impressions arrive through BannerAdListener. */
public final class FacebookBannerAdapter extends AdOverlay {
    /** The ad-type code of this banner (one no other ad type uses). */
    private static final int AD_FORMAT = 3;

    private final AdView adView;

    public FacebookBannerAdapter(AdView adView) {
        Intrinsics.checkNotNullParameter(adView, StringDecryptor.decryptString(""));
        this.adView = adView;
    }

    // AdBase's notify names are crossed: notifyOpened reaches the listener's click handling,
    // notifyClicked its impression handling (AdBase2.onClicked / onClosed).
    public final void onClicked() {
        notifyOpened();
    }

    public final void onImpression() {
        notifyClicked();
    }

    @Override
    public View createView() {
        return adView;
    }

    @Override
    public int getAdFormat() {
        return AD_FORMAT;
    }

    @Override
    public boolean attach(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, StringDecryptor.decryptString(""));
        ViewParent parent = adView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adView);
        }
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return true;
    }

    @Override
    public void hide() {
    }

    @Override
    public void show() {
    }

    @Override
    public void loadAd() {
        getMainHandler().post(() -> {
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
            adView.setAdListener(null);
            adView.destroy();
        });
    }
}
