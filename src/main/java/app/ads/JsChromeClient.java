/*
 * Chrome client that logs the text of each JavaScript alert, then leaves alert handling to the
 * default WebChromeClient behaviour.
 */
package app.ads;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class JsChromeClient extends WebChromeClient {
    JsChromeClient() {
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String msg, JsResult result) {
        app.ads.Logger.log(("webview alert msg:" + msg));
        return super.onJsAlert(view, url, msg, result);
    }
}
