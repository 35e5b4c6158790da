/*
 * Ad view that shows a rich media creative through RichMediaLoader. The loader is created in
 * setData when config.repeat is positive, or otherwise on first render. Its listener turns loader
 * events into AdView callbacks: success into onRenderSuccess, failures into reportError or
 * PageCache records, exposure into expose, and click URLs into reportUrl. When a repeating ad is
 * exposed while its window is hidden, the exposure is held in pendingShow and replayed once the
 * window becomes visible. Teardown waits for the configured timeout, as in the HTML view.
 */
package com.android.cms.ads.view.ad;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.belvivia.ads.banner.WebViewWrapper;

import app.ads.AdError2;
import app.ads.AdPosition;
import app.ads.ClientInfo;
import app.ads.DisplayUtils;
import app.ads.Logger5;
import app.ads.Logger6;
import app.ads.PageCache;
import app.ads.PlaceType;
import app.ads.RichMediaLoader;
import app.ads.StringDecoder;

import java.util.List;

public class RichMediaAdView extends AdView<ClientInfo> {
    RichMediaLoader richMediaView;
    private PlaceType placeType;
    /**
     * Deferred expose() for a repeating ad that was exposed while its window was hidden; while it
     * is set, clicks are dropped.
     */
    private Runnable pendingShow;
    static Logger6 logger = new Logger6(StringDecoder.decryptString(""));

    public RichMediaAdView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Runs the deferred exposure once and clears it, so a later visibility change does not
        // replay it.
        if (visibility == View.VISIBLE) {
            if (pendingShow != null) {
                pendingShow.run();
                pendingShow = null;
            }
        }
    }

    @Override
    public void destroy() {
        // Put off by config.timeout milliseconds, or 3000 without config; the pre-draw listener
        // goes only when destroyRichMedia reaches super.destroy.
        int delay = adData != null && adData.config != null ? adData.config.timeout : 3000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                destroyRichMedia();
            }
        }, delay);
    }

    @Override
    protected void renderContent() {
        // Skips creation when setData already built the loader for a repeating ad.
        if (richMediaView == null) {
            initRichMedia();
        }
    }

    @Override
    public void setData(ClientInfo adData) {
        this.adData = adData;
        // With null data or repeat of 0 or less, loading waits until renderContent runs on attach.
        if (this.adData == null || adData.config.repeat <= 0) {
            return;
        }
        initRichMedia();
    }

    public void setPlaceType(PlaceType placeType) {
        this.placeType = placeType;
    }

    private void initRichMedia() {
        // placeType must be set before this runs, since the loader receives it at construction.
        richMediaView = new RichMediaLoader(getContext(), placeType);
        richMediaView.setListener(new RichMediaLoader.Listener() {
            @Override
            public void onSuccess() {
                logger.log(StringDecoder.decryptString(""));
                onRenderSuccess();
            }

            @Override
            public void onRenderFail() {
                logger.log(StringDecoder.decryptString(""));
                reportError(AdError2.ERROR_RENDER_RICHMEDIA_ERROR);
            }

            @Override
            public void onLoadError(int error, int code) {
                logger.log(StringDecoder.decryptString(""));
                // Error 1 maps to a load error; any other value is recorded as an SSL error.
                AdError2 result = error == 1 ? AdError2.ERROR_LOAD_RICHMEDIA_ERROR : AdError2.ERROR_SSL_RICHMEDIA_ERROR;
                reportLoadError(code, result);
            }

            @Override
            public void onExposed(View target, List<String> requestUrls) {
                logger.log(StringDecoder.decryptString(""));
                PageCache.getInstance().putRedirects(adData, requestUrls);
                // Defer the exposure until the window becomes visible.
                if (adData != null && adData.config.repeat > 0 && getWindowVisibility() != View.VISIBLE) {
                    // Replacing any earlier pending task keeps a single deferred exposure.
                    pendingShow = new Runnable() {
                        @Override
                        public void run() {
                            expose();
                        }
                    };
                } else {
                    expose();
                }
            }

            @Override
            public void onClickUrl(String url) {
                logger.log(StringDecoder.decryptString(""));
                // For repeating ads, clicks that arrive before a deferred exposure has run are
                // dropped.
                if (pendingShow != null && adData != null && adData.config.repeat > 0) {
                    return;
                }
                reportUrl(url);
            }

            @Override
            public void onVisibilityChanged(boolean visible) {
                logger.log(StringDecoder.decryptString(""));
            }

            @Override
            public void onClosed() {
                logger.log(StringDecoder.decryptString(""));
            }
        });
        // A failure while loading or laying out reports one rich media render error; the label and
        // click binding below still run.
        try {
            richMediaView.load(
                adData.connection.title,
                new RichMediaLoader.WebViewCallback() {
                    @Override
                    public void onPrepared(WebViewWrapper.Browser browser) {
                        // browser may be null; autoPlay 1 lifts the user-gesture requirement from
                        // API 17.
                        if (adData.config.autoPlay == 1 && browser != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            browser.getSettings().setMediaPlaybackRequiresUserGesture(false);
                        }
                    }
                }
            );
            FrameLayout layout = richMediaView.getLayout();
            Point size;
            // Same sizing as the HTML view: black full screen for full-screen interstitials, match
            // parent for full-screen placements, fitted config size otherwise.
            if (adData.config.fullScreen && adData.policy == AdPosition.INTERSTITIAL) {
                setBackgroundColor(0xff000000);
                size = DisplayUtils.getScreenSize(getContext());
            } else if (adData.policy == AdPosition.FULLSCREEN) {
                size = new Point(-1, -1);
            } else {
                size = DisplayUtils.fitSize(getContext(), adData.config.width, adData.config.height);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size.x, size.y);
            params.gravity = Gravity.CENTER;
            addView(layout, params);
        } catch (Exception ex) {
            reportError(AdError2.ERROR_RENDER_RICHMEDIA_ERROR);
        }
        // Full-screen placements get no label; the others get it after 1000 ms.
        if (adData.policy != AdPosition.FULLSCREEN) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    addLabel();
                }
            },1000);
        }
        // The frame becomes clickable only if the connection's status endpoint passes canClick.
        bindClick(adData.connection.status);
    }

    private void reportLoadError(int code, AdError2 result) {
        // The loader's error code is stored alongside the ad's own error code.
        PageCache.getInstance().markLoaded(adData, code, result.getErrorCode());
    }

    private void destroyRichMedia() {
        // super.destroy marks the view destroyed and, because this is a RichMediaAdView, removes
        // the pre-draw listener.
        super.destroy();
        if (richMediaView != null) {
            try {
                richMediaView.destroy();
            } catch (Throwable throwable) {
                Logger5.printStackTrace(throwable);
            }
            // Cleared so a repeated teardown skips the destroy call.
            richMediaView = null;
        }
    }
}
