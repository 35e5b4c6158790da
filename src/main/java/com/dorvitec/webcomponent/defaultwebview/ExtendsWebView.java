package com.dorvitec.webcomponent.defaultwebview;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.CustomTabHelper;

/**
 * The web page view of the in-app browser: a WebView with JavaScript and DOM storage on, that
 * tells its PageStatusListener when the page has loaded (its PageClient) and when the loading
 * mask is taken down (hideProgress). While the first page is loading under the mask, back is
 * held (shouldBlockLoad).
 */
public class ExtendsWebView extends WebView {

    /** Page state callbacks for the hosting screen. */
    public interface PageStatusListener {
        void onModulesLoaded2();

        void onMaskDismissed();
    }

    private PageStatusListener pageStatusListener;
    private boolean firstPageStarted;
    private boolean maskShown;
    private boolean paused;

    public ExtendsWebView(Context context, CustomTabHelper.Callback2 callback) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public void setWebPageStatusListener(PageStatusListener listener) {
        this.pageStatusListener = listener;
    }

    /** Takes the loading mask down. */
    public void hideProgress() {
        if (maskShown) {
            maskShown = false;
            if (pageStatusListener != null) {
                pageStatusListener.onMaskDismissed();
            }
        }
    }

    /** Back is held while the first page is still loading under its mask. */
    public boolean shouldBlockLoad() {
        return maskShown;
    }

    /** On resume: reloads a page that was paused before it had finished loading. */
    public boolean shouldInterceptLoad() {
        if (paused && maskShown && getUrl() != null) {
            paused = false;
            reload();
            return true;
        }
        paused = false;
        return false;
    }

    @Override
    public void pauseTimers() {
        paused = true;
        super.pauseTimers();
    }

    /** The client that reports the page's load to the listener; an inner class of the view. */
    public class PageClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (!firstPageStarted) {
                firstPageStarted = true;
                maskShown = true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (pageStatusListener != null) {
                pageStatusListener.onModulesLoaded2();
            }
        }
    }
}
