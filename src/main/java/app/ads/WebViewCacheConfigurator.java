/*
 * Turns on DOM storage, file access and the WebView application cache, placing the cache in the
 * app's cache directory.
 */
package app.ads;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewCacheConfigurator {
    public static final WebViewCacheConfigurator INSTANCE;

    public static final void enableWebCache(WebView webView) {
        // A null WebView, or a missing settings object or context, leaves everything unchanged.
        WebSettings settings = webView != null ? webView.getSettings() : null;
        Context context = webView != null ? webView.getContext() : null;
        if (settings != null && context != null) {
            settings.setDomStorageEnabled(true);
            // The application context's cache directory is used, so the path is the same whichever
            // activity hosts the WebView.
            Context appContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
            File cacheDir = appContext.getCacheDir();
            Intrinsics.checkNotNullExpressionValue(cacheDir, "context.applicationContext.cacheDir");
            settings.setAppCachePath(cacheDir.getAbsolutePath());
            settings.setAllowFileAccess(true);
            settings.setAppCacheEnabled(true);
        }
    }

    private WebViewCacheConfigurator() {
    }

    static {
        WebViewCacheConfigurator configurator = new WebViewCacheConfigurator();
        INSTANCE = configurator;
    }
}
