package com.belvivia.ads.banner;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.android.cms.ads.view.ad.AdView;

import app.ads.AdError2;
import app.ads.AdViewFactory2;
import app.ads.AdViewListener;
import app.ads.ClientInfo;
import app.ads.ConfigBundle;
import app.ads.Logger5;
import app.ads.ViewLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Interstitial holding several ads of one response: shows them one at a time, moves on to the next when one fails,
 * and tells its listener which ad is showing (null when none is left).
 */
public class InterstitialBannerView extends AdView<ConfigBundle> {
    private final List<ClientInfo> items = new ArrayList<>();
    private AdViewListener interstitialListener;
    private AdView current;
    private int index = -1;

    public InterstitialBannerView(Context context) {
        super(context);
    }

    public void setInterstitialListener(AdViewListener listener) {
        this.interstitialListener = listener;
    }

    @Override
    public void setData(ConfigBundle data) {
        items.clear();
        if (data != null && data.items != null) {
            items.addAll(data.items);
        }
    }

    @Override
    protected void renderContent() {
        showNext();
    }

    private void showNext() {
        if (current != null) {
            removeView(current);
            current.destroy();
            current = null;
        }
        while (++index < items.size()) {
            try {
                current = AdViewFactory2.createAdView(context, items.get(index));
                break;
            } catch (Exception e) {
                Logger5.printStackTrace(e);
            }
        }
        if (current == null) {
            if (interstitialListener != null) {
                interstitialListener.onStateChanged(null, false);
            }
            return;
        }
        final AdView shown = current;
        shown.setViewLoadListener(new ViewLoadListener() {
            @Override
            public void onRendered() {
                onRenderSuccess();
            }

            @Override
            public void onExpose() {
                expose();
            }

            @Override
            public void onRedirect(String url) {
                reportUrl(url);
            }

            @Override
            public void onError(AdError2 error, String message) {
                if (shown == current) {
                    showNext();
                }
            }

            @Override
            public void onFailed(String message) {
                if (interstitialListener != null) {
                    interstitialListener.onStateChanged(shown, false);
                }
            }

            @Override
            public void onClosed() {
                if (interstitialListener != null) {
                    interstitialListener.onReady();
                }
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(shown, params);
        if (interstitialListener != null) {
            interstitialListener.onStateChanged(shown, true);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (current != null) {
            current.destroy();
        }
    }
}
