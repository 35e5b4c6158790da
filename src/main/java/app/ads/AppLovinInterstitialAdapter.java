/*
 * Wraps one AppLovin ad that has already been received; nothing is loaded here, and isReady is
 * what displays it. isReady builds an interstitial dialog for the current context and routes the
 * SDK's display, hide and click callbacks to this object's notifyClicked, notifyClosed and
 * notifyOpened. It then shows and renders the ad, returning whether that call completed without
 * throwing.
 */
package app.ads;

import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialAdapter extends ConditionalAdAdapter {
    private final AppLovinAd ad;

    @Override
    public long getRefreshInterval() {
        // 86,400,000 ms, which is 24 hours.
        return 86400000;
    }

    public AppLovinInterstitialAdapter(AppLovinAd appLovinAd) {
        NullChecks.checkNotNull(appLovinAd, StringDecryptor.decryptString("VSRU"));
        this.ad = appLovinAd;
    }

    @Override
    public int getAdFormat() {
        return CodeTable.INSTANCE.getCode28();
    }

    @Override
    public void loadAd() {
    }

    @Override
    public boolean isReady() {
        // The dialog uses whatever context the activity stack reports at call time, not the
        // context the ad was loaded with.
        final Context ctx = ActivityStack.instance.getCurrentContext();
        AppLovinInterstitialAdDialog adDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(ctx), ctx);
        adDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                AppLovinInterstitialAdapter.this.notifyClicked();
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                AppLovinInterstitialAdapter.this.notifyClosed();
            }
        });
        adDialog.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public final void adClicked(AppLovinAd ad) {
                AppLovinInterstitialAdapter.this.notifyOpened();
            }
        });
        boolean ok;
        try {
            // Any exception from showing is printed and turned into false; true only means
            // showAndRender returned.
            adDialog.showAndRender(ad);
            ok = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            ok = false; // failed
        }
        return ok;
    }
}
