/*
 * WebViewClient for the activity's ExtendsWebView: it hides the loading progress when a page
 * finishes during the first load, and hands every URL override decision to a UrlHandler.
 */
package app.components;

import android.webkit.WebView;

import com.dorvitec.webcomponent.defaultwebview.ExtendsWebView;

import app.ads.UrlHandler;

class PageWebViewClient extends ExtendsWebView.PageClient {
	final WebViewActivity activity;
	final UrlHandler urlHandler;

	PageWebViewClient(WebViewActivity webViewActivity, ExtendsWebView webView, UrlHandler urlHandler) {
		// PageClient is an inner class of ExtendsWebView
		webView.super();
		this.activity = webViewActivity;
		this.urlHandler = urlHandler;
	}


	@Override
	public void onPageFinished(WebView webView, String s) {
		// firstLoad stays true until the web view reports its mask dismissed; after that, a
		// finished page no longer hides the progress here.
		if (activity.firstLoad) {
			if (activity.webView != null) {
				activity.webView.hideProgress();
			}
		}
		super.onPageFinished(webView, s);
	}


	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String s) {
		return urlHandler.handleUrl(webView, s,activity.context);
	}
}
