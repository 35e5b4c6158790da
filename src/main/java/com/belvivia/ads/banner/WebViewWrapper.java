package com.belvivia.ads.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * Frame that holds a rich-media ad's browser (a WebView with scripts on) and tears it down with the ad.
 */
public class WebViewWrapper extends FrameLayout {

    /** The rich-media ad's browser. */
    public static class Browser extends CompanionWebView {
        @SuppressLint("SetJavaScriptEnabled")
        public Browser(Context context) {
            super(context);
            getSettings().setJavaScriptEnabled(true);
            getSettings().setDomStorageEnabled(true);
            setVerticalScrollBarEnabled(false);
            setHorizontalScrollBarEnabled(false);
        }
    }

    private Browser browser;

    public WebViewWrapper(Context context) {
        super(context);
    }

    public Browser getBrowser() {
        if (browser == null) {
            browser = new Browser(getContext());
            addView(browser, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return browser;
    }

    public void destroy() {
        if (browser != null) {
            removeView(browser);
            browser.stopLoading();
            browser.destroy();
            browser = null;
        }
    }
}
