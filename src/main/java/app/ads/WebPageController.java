/*
 * Configures a WebView for one page and links it both ways with the app. loadPage applies
 * settings, attaches an ad-request JsBridge, registers a JsBridge2 as "step_common", hooks up the
 * shared web-bridge manager, installs clients through bindClients and then loads the URL. Page
 * events and bridge requests are relayed to a single optional PageListener, which release clears.
 * The notify methods go the other way, calling named page functions with results through
 * evaluateJavascript on API 19 and later, or a javascript: URL before that. Set the listener
 * before loadPage to receive onPageLoadStart; the other handlers read the field at each event.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class WebPageController {
    private Activity activity;
    
    private WebView webView;
    
    /**
     * Ad-request bridge: attached in loadPage, given its listener in bindClients and detached in
     * release.
     */
    private final JsBridge webTracker;
    
    private final JsBridge2 jsBridge;
    
    /**
     * Written by the login callback: true only when the page logs in with identity "restart",
     * false for any other identity.
     */
    private boolean ready;
    
    /**
     * Set by either onReceivedError overload and read in onPageFinished to choose error or
     * success; only reload clears it.
     */
    private boolean hasError;
    
    private PageListener pageListener;
    
    /**
     * Host of the URL last given to loadPage, or null if it has none; link handling compares
     * against it.
     */
    private String pageHost;
    
    /**
     * Host callbacks; ad ids and amounts are passed through unchanged from the bridges.
     */
    public interface PageListener {
        void onWebIncentiveAd(int index, int amount);
        
        void onNavigate(String type);
        
        void onLoadError();
        
        void onOpenPopAd(int index);
        
        void onLoadSuccess();
        
        void onOpenIncentiveAd(int index);
        
        void onStepChallengeRequest();
        
        void onRequestWebPopAd(int index, int amount);
        
        void onGoogleFitRequest();
        
        void onSetStatureRequest();
        
        void onPageLoadStart();
        
        void onWebPopAd(int index, int amount);
    }
    
    /**
     * Both bridges receive the source type now, but nothing is attached to the WebView until
     * loadPage.
     */
    public WebPageController(Activity mActivity, WebView mWebView, int mSourceType) {
        super();
        this.activity = mActivity;
        this.webView = mWebView;
        this.webTracker = new JsBridge(mSourceType);
        this.jsBridge = new JsBridge2(this.activity, mSourceType);
    }
    
    public final void setReady(boolean mReady) {
        this.ready = mReady;
    }
    
    public final boolean isReady() {
        return this.ready;
    }
    
    public final void setPageListener(WebPageController.PageListener mPageListener) {
        this.pageListener = mPageListener;
    }
    
    @SuppressLint(value = {"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    public final void loadPage(String pageUrl) {
        WebViewCacheConfigurator.enableWebCache(this.webView);
        WebSettings settings = this.webView.getSettings();
        if (settings != null) {
            settings.setSupportZoom(false);
        }
        WebSettings settings2 = this.webView.getSettings();
        if (settings2 != null) {
            settings2.setDisplayZoomControls(false);
        }
        WebSettings settings3 = this.webView.getSettings();
        if (settings3 != null) {
            settings3.setUseWideViewPort(false);
        }
        WebSettings settings4 = this.webView.getSettings();
        if (settings4 != null) {
            settings4.setJavaScriptEnabled(true);
        }
        WebSettings settings5 = this.webView.getSettings();
        if (settings5 != null) {
            // Mode 2 is WebSettings.LOAD_NO_CACHE, so the page is fetched from the network rather
            // than served from cache.
            settings5.setCacheMode(2);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // Remote debugging of page content is enabled only for debuggable builds, read from
            // the app's FLAG_DEBUGGABLE.
            WebView.setWebContentsDebuggingEnabled((this.activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        WebSettings settings6 = this.webView.getSettings();
        if (settings6 != null) {
            settings6.setJavaScriptCanOpenWindowsAutomatically(true);
        }
        this.webTracker.attach(this.activity, this.webView);
        // Every login request from the page updates ready before its sign-in prompt appears.
        this.jsBridge.setLoginCallback(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String identity) {
                setReady("restart".equals(identity));
                return Unit.INSTANCE;
            }
        });
        // Registered before loadUrl below, since an added interface is visible only to pages
        // loaded after it.
        this.webView.addJavascriptInterface(this.jsBridge, "step_common");
        app.ads.AppHolder.instance.getWebBridgeManager().attachView(this.webView);
        app.ads.AdJsBridge adBridge = app.ads.AppHolder.instance.getWebBridgeManager().createClient(this.webView);
        // The manager may return no client; the activity is handed over only when one exists.
        if (adBridge != null) {
            Activity localActivity = this.activity;
            adBridge.setActivity(localActivity);
        }
        WebSettings settings7 = this.webView.getSettings();
        if (settings7 != null) {
            // A fixed 100 percent text zoom keeps page text at its own size regardless of the
            // system font scale.
            settings7.setTextZoom(100);
        }
        bindClients();
        PageListener pageListener = this.pageListener;
        if (pageListener != null) {
            pageListener.onPageLoadStart();
        }
        // Recorded before loading so shouldOverrideUrlLoading can compare link hosts from the
        // first navigation on.
        this.pageHost = Uri.parse(pageUrl).getHost();
        this.webView.loadUrl(pageUrl);
        this.webView.requestFocus();
    }
    
    public final void reload() {
        // Clearing the flag lets the next onPageFinished report success unless a new error arrives
        // during the reload.
        this.hasError = false;
        this.webView.reload();
        this.webView.requestFocus();
    }
    
    private final void bindClients() {
        // Clients are replaced on each call, so calling loadPage again installs fresh handlers.
        this.webView.setWebChromeClient((WebChromeClient)new JsChromeClient());
        this.webView.setWebViewClient((WebViewClient)new WebViewClient() {
            @Override()
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (pageHost != null && pageHost.equalsIgnoreCase(uri.getHost())) {
                    view.loadUrl(url);
                }
                else {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
            
            @Override()
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                hasError = true;
            }
            
            @Override()
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                hasError = true;
            }
            
            @Override()
            public void onPageFinished(WebView view, String url) {
                if (hasError) {
                    PageListener listener = pageListener;
                    if (listener != null) {
                        listener.onLoadError();
                    }
                }
                else {
                    PageListener listener = pageListener;
                    if (listener != null) {
                        listener.onLoadSuccess();
                    }
                }
            }
        });
        // Maps ad bridge events: preloadPopAd to onRequestWebPopAd, showIncentiveAd to
        // onWebIncentiveAd and showPopAd to onWebPopAd, while the two open calls keep their names.
        // The listener is read at each event, so events after release are dropped.
        this.webTracker.setListener(new JsAdListener() {
            @Override()
            public void preloadPopAd(int adId, int amount) {
                PageListener listener = pageListener;
                if (listener != null) {
                    listener.onRequestWebPopAd(adId, amount);
                }
            }
            
            @Override()
            public void showIncentiveAd(int adId, int amount) {
                PageListener listener = pageListener;
                if (listener != null) {
                    listener.onWebIncentiveAd(adId, amount);
                }
            }
            
            @Override()
            public void openPopAd(int adId) {
                PageListener listener = pageListener;
                if (listener != null) {
                    listener.onOpenPopAd(adId);
                }
            }
            
            @Override()
            public void openIncentiveAd(int adId) {
                PageListener listener = pageListener;
                if (listener != null) {
                    listener.onOpenIncentiveAd(adId);
                }
            }
            
            @Override()
            public void showPopAd(int adId, int amount) {
                PageListener listener = pageListener;
                if (listener != null) {
                    listener.onWebPopAd(adId, amount);
                }
            }
        });
        // Forwards page actions from the step_common bridge; reading the field at each call drops
        // them once release has cleared it.
        this.jsBridge.setActionListener(new JsActionListener() {
            @Override()
            public void onStartStepChallenge() {
                PageListener listener = pageListener;
                if (listener != null) {
                    listener.onStepChallengeRequest();
                }
            }
            
            @Override()
            public void onOpenGoogleFit() {
                PageListener listener = pageListener;
                if (listener != null) {
                    listener.onGoogleFitRequest();
                }
            }
            
            @Override()
            public void onSetStature() {
                PageListener listener = pageListener;
                if (listener != null) {
                    listener.onSetStatureRequest();
                }
            }
            
            @Override()
            public void onNavigate(String type) {
                PageListener listener = pageListener;
                if (listener != null) {
                    listener.onNavigate(type);
                }
            }
        });
    }
    
    public final void release() {
        // Clearing the listener first makes any late client or bridge event a no-op; the WebView
        // itself is left as it is.
        this.pageListener = ((WebPageController.PageListener)null);
        this.webTracker.detach();
    }
    
    public final void notifyLoginSuccess() {
        // Each notify method prints and swallows any exception, so a failed script call never
        // reaches the caller.
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                this.webView.evaluateJavascript("onLoginSuccess()", (ValueCallback)LoginSuccessCallback.INSTANCE);
            }
            else {
                this.webView.loadUrl("javascript:onLoginSuccess()");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public final void notifyLoginState() {
        // Example: a logged-in user gives responseLogin('true'); every notify method except
        // notifyRequestWebPopAd sends booleans and numbers as quoted text.
        String script = ("responseLogin('" + app.ads.LoginSession.INSTANCE.isLoggedIn()) + "')";
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                this.webView.evaluateJavascript(script, (ValueCallback)LoginStateCallback.INSTANCE);
            }
            else {
                this.webView.loadUrl(("javascript:" + script));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public final void notifyFragmentAd(boolean isAdReady) {
        String script = ("responseFragmentActIncentiveAd('" + isAdReady) + "')";
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                this.webView.evaluateJavascript(script, (ValueCallback)FragmentAdCallback.INSTANCE);
            }
            else {
                this.webView.loadUrl(("javascript:" + script));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public final void notifyWebIncentiveAd(boolean success, int amount) {
        // Example: success true and amount 50 give responseWebIncentiveAd('true','50').
        String script = ((("responseWebIncentiveAd('" + success) + "','") + amount) + "')";
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                this.webView.evaluateJavascript(script, (ValueCallback)WebIncentiveCallback.INSTANCE);
            }
            else {
                this.webView.loadUrl(("javascript:" + script));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public final void notifyWebPopAd(boolean success, int amount) {
        // Example: success false and amount 20 give responseWebPopAd('false','20').
        String script = ((("responseWebPopAd('" + success) + "','") + amount) + "')";
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                this.webView.evaluateJavascript(script, (ValueCallback)WebPopAdCallback.INSTANCE);
            }
            else {
                this.webView.loadUrl(("javascript:" + script));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public final void notifySetStature(boolean isSet) {
        String script = ("responseSetStature('" + isSet) + "')";
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                this.webView.evaluateJavascript(script, (ValueCallback)SetStatureCallback.INSTANCE);
            }
            else {
                this.webView.loadUrl(("javascript:" + script));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public final void notifyGoogleFit(boolean isFitOnline) {
        String script = ("responseOpenGoogleFit('" + isFitOnline) + "')";
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                this.webView.evaluateJavascript(script, (ValueCallback)GoogleFitCallback.INSTANCE);
            }
            else {
                this.webView.loadUrl(("javascript:" + script));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public final void notifyStepChallenge(boolean isJoinSuccess) {
        String script = ("responseJoinStepChallenge('" + isJoinSuccess) + "')";
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                this.webView.evaluateJavascript(script, (ValueCallback)StepChallengeCallback.INSTANCE);
            }
            else {
                this.webView.loadUrl(("javascript:" + script));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public final void notifyRequestWebPopAd(boolean isSuccess, int adId) {
        // Arguments here are unquoted: true and id 3 give responseRequestWebPopAd(true,3), so the
        // page receives a boolean and a number.
        String script = (("responseRequestWebPopAd(" + isSuccess) + "," + adId) + ")";
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                this.webView.evaluateJavascript(script, (ValueCallback)RequestWebPopCallback.INSTANCE);
            }
            else {
                this.webView.loadUrl(("javascript:" + script));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public final void notifyGotoPage(String identity) {
        // A null or empty identity sends nothing to the page.
        if (TextUtils.isEmpty(identity)) {
            return;
        }
        // Escape the value so it stays inside the single-quoted JS string literal.
        String escaped = identity.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                // Example: an identity of a'b is sent as responseGotoPageCallBack('a\'b').
                this.webView.evaluateJavascript(("responseGotoPageCallBack('" + escaped) + "')", (ValueCallback)GotoPageCallback.INSTANCE);
            }
            else {
                this.webView.loadUrl(("javascript:responseGotoPageCallBack('" + escaped) + "')");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
