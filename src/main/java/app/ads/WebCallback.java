/*
 * Hooks a WebViewActivity page reports: attach with its WebView, start, stop, error, load timing
 * and reload.
 */
package app.ads;

import android.webkit.WebView;

import app.components.WebViewActivity;

public interface WebCallback {
    void onAttach(WebViewActivity activity, WebView webView);
    void onStart();
    void onStop();
    void onError();
    void onLoad(String title, long displayTime);
    void onReload();
}
