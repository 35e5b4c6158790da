/*
 * Operations on a WebView: create an AdJsBridge client for it, attach it, add a script string and
 * load a URL.
 */
package app.ads;

import android.webkit.WebView;

public interface WebViewBridge {
   AdJsBridge createClient(WebView webView);

   void attachView(WebView webView);

   void addScript(String script);

   void loadUrl(String url);
}
