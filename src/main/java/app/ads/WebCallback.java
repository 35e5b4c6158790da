package app.ads;

import android.webkit.WebView;

import app.web.WebActivity;

public interface WebCallback {
    void onAttach(WebActivity activity, WebView webView);
    void onStart();
    void onStop();
    void onError();
    void onLoad(String title, long displayTime);
    void onReload();
}
