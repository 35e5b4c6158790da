package app.ads;

import android.webkit.WebView;

import app.components.WebViewActivity;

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
        Preconditions.checkNotNull(activity, StringDecryptor.decryptString(""));
        Preconditions.checkNotNull(webView, StringDecryptor.decryptString(""));
    }

    @Override
    public void onLoad(String url, long l) {
        Preconditions.checkNotNull(url, StringDecryptor.decryptString(""));
    }

    @Override
    public void onError() {
    }
}
