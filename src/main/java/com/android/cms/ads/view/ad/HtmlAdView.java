/*
 * Ad view that shows an HTML creative in a CompanionWebView. renderContent builds the web view,
 * loads the creative markup from adData.connection.title, sizes it for the ad position and binds
 * the click endpoint. The WebViewClient collects requested URLs, stores them in PageCache and
 * exposes the ad when the page finishes, and it records load and SSL errors there too. A
 * navigation shortly after a detected tap is reported as a click instead of loaded. Teardown waits
 * for the configured timeout before destroying the web view.
 */
package com.android.cms.ads.view.ad;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.belvivia.ads.banner.CompanionWebView;

import app.ads.AdError2;
import app.ads.AdPosition;
import app.ads.ClientInfo;
import app.ads.DisplayUtils;
import app.ads.Logger5;
import app.ads.PageCache;
import app.ads.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class HtmlAdView extends AdView<ClientInfo> {
    public CompanionWebView webView;
    /**
     * Time of the last tap the web view detected; 0 means no tap is pending, and a click
     * navigation resets it to 0 so one tap reports once.
     */
    private long lastClickTime;
    /**
     * Filled by shouldInterceptRequest and handed to PageCache when the page finishes.
     */
    private List<String> requestUrls = new ArrayList<>();

    public HtmlAdView(@NonNull Context context) {
        super(context);
    }

    private void destroyWebView() {
        // Marks the view destroyed first, so a later attach reports a render error instead of
        // rebuilding.
        super.destroy();
        if (webView != null) {
            try {
                webView.stopLoading();
                webView.destroy();
            } catch (Throwable throwable) {
                Logger5.printStackTrace(throwable);
            }
            // Cleared so a second teardown skips the destroy calls.
            webView = null;
        }
    }

    private void reportLoadError(int code, AdError2 result) {
        // The WebView or SSL error code is stored alongside the ad's own error code.
        PageCache.getInstance().markLoaded(adData, code, result.getErrorCode());
    }

    private void initWebView() {
        webView = new CompanionWebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setOnClickDetector(new CompanionWebView.ClickDetector() {
            @Override
            public void onDetected() {
                lastClickTime = System.currentTimeMillis();
            }
        });
    }

    @Override
    public void destroy() {
        // Teardown is put off by config.timeout milliseconds, or 3000 when there is no config, so
        // the page keeps running that long after destroy() is called.
        int delay = adData != null && adData.config != null ? adData.config.timeout : 3000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                destroyWebView();
            }
        }, delay);
    }

    @Override
    protected void renderContent() {
        initWebView();
        String creativeContent = adData.connection.title;
        // With autoPlay set to 1, media may start without a user gesture; the setting exists from
        // API 17, hence the version check.
        if (adData.config.autoPlay == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The URLs gathered so far are saved before the exposure is reported.
                PageCache.getInstance().putRedirects(adData, requestUrls);
                expose();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                reportLoadError(errorCode, AdError2.ERROR_LOAD_HTMLAD_ERROR);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Only the primary SSL error code is recorded.
                reportLoadError(error.getPrimaryError(), AdError2.ERROR_SSL_HTMLAD_ERROR);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request-object variant runs from API 21 and the string variant only below
                // it, so each URL is recorded once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request != null) {
                    Uri url123 = request.getUrl();
                    if (url123 != null && !TextUtils.isEmpty(url123.toString())) {
                        requestUrls.add(url123.toString());
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !TextUtils.isEmpty(url)) {
                    requestUrls.add(url);
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only a navigation within a second of a detected tap counts as an ad click.
                if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime < 1000)) {
                    lastClickTime = 0;
                    reportUrl(url);
                    // Returning true keeps the WebView from loading the URL; the listener handles
                    // the redirect.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.loadDataWithBaseURL("", creativeContent, StringDecoder.decryptString(""), StringDecoder.decryptString(""), "");
        Point size;
        // Full-screen interstitials fill the screen on black, full-screen placements match the
        // parent (-1 is MATCH_PARENT), and every other case is fitted from the configured width
        // and height.
        if (adData.config.fullScreen && adData.policy == AdPosition.INTERSTITIAL) {
            setBackgroundColor(0xff000000);
            size = DisplayUtils.getScreenSize(context);
        } else if (adData.policy == AdPosition.FULLSCREEN) {
            size = new Point(-1, -1);
        } else {
            size = DisplayUtils.fitSize(context, adData.config.width, adData.config.height);
        }
        LayoutParams params = new FrameLayout.LayoutParams(size.x, size.y);
        params.gravity = Gravity.CENTER;
        addView(webView, params);
        // Full-screen placements get no ad label; the others get it after a 1000 ms delay.
        if (adData.policy != AdPosition.FULLSCREEN) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    addLabel();
                }
            },1000);
        }
        // The connection's status field is the endpoint that decides whether the frame becomes
        // clickable.
        bindClick(adData.connection.status);
    }

    @Override
    public void setData(ClientInfo adData) {
        // renderContent reads adData on attach, so it must be set before the view is attached;
        // otherwise the attach reports a render error.
        this.adData = adData;
    }
}
