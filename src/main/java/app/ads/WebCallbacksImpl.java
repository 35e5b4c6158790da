/*
 * Implements WebCallback with no behavior of its own. The lifecycle callbacks are empty, and
 * onAttach and onLoad only check that their arguments are non-null.
 */
package app.ads;

import android.webkit.WebView;

import app.components.WebViewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WebCallbacksImpl implements WebCallback {

    WebCallbacksImpl() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onAttach(WebViewActivity activity, WebView webView) {
        // Kotlin's checkNotNull throws a NullPointerException for a null value, so a null activity
        // or view fails here.
        Intrinsics.checkNotNull(activity, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(webView, StringDecryptor.decryptString(""));
    }

    @Override
    public void onLoad(String url, long l) {
        // A null url throws here; a non-null one, and the long argument, are not used.
        Intrinsics.checkNotNull(url, StringDecryptor.decryptString(""));
    }

    @Override
    public void onError() {
    }
}
