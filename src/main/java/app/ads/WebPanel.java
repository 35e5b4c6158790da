package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Player for HTML5 video ads (source kind 2): the source page plays in a WebView; the page's load is the
 * player's start and a load error is its error.
 */
public class WebPanel extends BasePlayer {
    protected WebView webView;
    protected boolean muted;

    public WebPanel(Context context) {
        super(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected WebView ensureView() {
        if (webView == null) {
            webView = new WebView(context);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    if (listener != null) {
                        listener.onLoadingChanged(false);
                    }
                    notifyStarted();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    notifyError(description);
                }
            });
        }
        return webView;
    }

    protected String pageUrl() {
        return url;
    }

    @Override
    protected void pollProgress() {
    }

    @Override
    public void start() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebView view = ensureView();
        if (view.getUrl() == null) {
            if (listener != null) {
                listener.onLoadingChanged(true);
            }
            view.loadUrl(pageUrl());
        } else {
            view.onResume();
        }
    }

    @Override
    public void pause() {
        if (webView != null) {
            webView.onPause();
            if (listener != null) {
                listener.onPaused();
            }
        }
    }

    @Override
    public void release() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
            notifyStopped();
        }
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    public View getView() {
        return ensureView();
    }
}
