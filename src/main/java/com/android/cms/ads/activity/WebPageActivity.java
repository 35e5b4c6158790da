/*
 * Shows an ad landing URL, first trying to hand it to another app or handler and falling back to
 * an in-activity WebView. start stores the ClientInfo in a static field and launches the activity
 * with the URL, report tag and settings string as extras. onCreate reads them back, wires the back
 * and close listeners, parses the settings into jumpInfo and calls loadPage. loadPage dispatches
 * by URL prefix and finishes once the link is sent elsewhere, while handleUrl applies the same
 * dispatch to links followed inside the WebView.
 */
package com.android.cms.ads.activity;

import pro.health.steptracker.pedometer.free.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvivia.ads.banner.CompanionWebView;

import app.ads.AdLogger;
import app.ads.ClientInfo;
import app.ads.Decryptor;
import app.ads.LinkOpener;
import app.ads.LogManager;
import app.ads.PageCache;
import app.ads.SettingsParser;
import app.ads.StatusFlags;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebPageActivity extends Activity {

    /**
     * Starts as the intent URL and is replaced on each in-WebView navigation, so error reports
     * name the latest page.
     */
    private String url;

    /**
     * Null until initWebView runs, which happens only when the first URL stays in the activity;
     * onBackPressed checks for that.
     */
    CompanionWebView webView;
    FrameLayout webContainer;
    ProgressBar progressBar;
    ImageView backButton;
    TextView titleView;

    /**
     * Static so start can set it before the activity exists; a second start overwrites it, and any
     * instance's onDestroy clears it for all.
     */
    private static ClientInfo clientInfo;

    /**
     * Stays null when the extra is empty or parsing fails.
     */
    private StatusFlags jumpInfo;
    private String reportTag;

    /**
     * Must match the whole URL; group 1 is appended to a fixed prefix in openIntentUrl.
     */
    public static final Pattern URL_PATTERN = Pattern.compile(Decryptor.decryptString(""));

    public static Intent createIntent(Context context, String url, String reportTag, StatusFlags jumpInfo) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(Decryptor.decryptString(""), url);
        intent.putExtra(Decryptor.decryptString(""), reportTag);
        // A null jumpInfo becomes an empty string, which loadJumpInfo treats as no settings.
        intent.putExtra(Decryptor.decryptString(""), jumpInfo != null ? jumpInfo.toString() : "");
        // Required by startActivity when start is called with a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void start(Context context, String url, String reportTag, StatusFlags jumpInfo, ClientInfo clientInfo) {
        WebPageActivity.clientInfo = clientInfo;
        Intent intent = createIntent(context, url, reportTag, jumpInfo);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Walks back through WebView history first; the activity closes only when there is none or
        // no WebView was created.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        url = getIntent().getStringExtra(Decryptor.decryptString(""));
        reportTag = getIntent().getStringExtra(Decryptor.decryptString(""));
        AdLogger.debug(WebPageActivity.class, Decryptor.decryptString("") + url);
        setContentView(R.layout.__ads__activity_landingpage);
        webContainer = findViewById(R.id.frameContainer);
        progressBar = findViewById(R.id.prograssBar);
        backButton = findViewById(R.id.imgViewBack);
        titleView = findViewById(R.id.txtViewTitle);
        backButton.setOnClickListener(new BackClickListener(this));
        findViewById(R.id.imgViewClose).setOnClickListener(new CloseClickListener(this));
        // Must run before loadPage, because an immediate external launch in openExternalUrl reads
        // jumpInfo to log.
        loadJumpInfo();
        loadPage(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A later instance sees null here unless start runs again first.
        clientInfo = null;
    }

    /**
     * A lookup of a missing package throws and lands in the catch, so true needs both lookups to
     * return without throwing.
     */
    private boolean hasAnyPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo mPackageInfo = pm.getPackageInfo(Decryptor.decryptString(""), PackageManager.GET_SERVICES);
            PackageInfo pckinfo = pm.getPackageInfo(Decryptor.decryptString(""), PackageManager.GET_SERVICES);
            if (mPackageInfo != null || pckinfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // package not installed
        } catch (Exception e) {
            AdLogger.printStackTrace(e);
        }
        return false;
    }


    /**
     * True only when this lookup and hasAnyPackage both succeed; any exception yields false.
     */
    public boolean isPackageInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo mPackageInfo = pm.getPackageInfo(Decryptor.decryptString(""), PackageManager.GET_ACTIVITIES);
            if (mPackageInfo != null) {
                if (hasAnyPackage(context)) {
                    return true;
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            // package not installed
        } catch (Exception e) {
            AdLogger.printStackTrace(e);
        }
        return false;
    }

    public void openExternalUrl(Context context, String url) {
        Intent shopShowIntent = new Intent();
        shopShowIntent.setAction(Decryptor.decryptString(""));
        shopShowIntent.setData(Uri.parse(url));
        shopShowIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The intent is pinned to one package only when isPackageInstalled agrees; otherwise the
        // system picks a handler.
        if (isPackageInstalled(context)) {
            shopShowIntent.setPackage(Decryptor.decryptString(""));
        }
        context.startActivity(shopShowIntent);
        // Logs only after startActivity returns, so a launch that throws, such as when no activity
        // handles the intent, is never reported; callers catch that exception.
        if (jumpInfo != null && jumpInfo.enabled) {
            LogManager.log(reportTag, jumpInfo.text);
        }
    }

    /**
     * A failed launch is logged, not propagated, so callers cannot tell it failed.
     */
    private void launchUrl(String url) {
        try {
            openExternalUrl(this, url);
        } catch (Exception e) {
            AdLogger.printStackTrace(e);
        }
    }

    private void loadJumpInfo() {
        String jumpInfoString = getIntent().getStringExtra(Decryptor.decryptString(""));
        if (!TextUtils.isEmpty(jumpInfoString)) {
            try {
                // Any Throwable is logged and leaves jumpInfo null, so openExternalUrl skips its
                // log call.
                jumpInfo = new SettingsParser().parseSettings(jumpInfoString);
            } catch (Throwable e) {
                AdLogger.printStackTrace(e);
            }
        }
    }

    // Opens the URL outside the activity where possible, otherwise shows it in the WebView.
    void loadPage(final String url) {
        try {
            // An empty or null URL closes the screen without showing anything.
            if (TextUtils.isEmpty(url)) {
                finish();
                return;
            }
            if (url.toLowerCase().startsWith(Decryptor.decryptString("")) || url.toLowerCase().startsWith(Decryptor.decryptString(""))) {
                // If the pattern does not match or the launch fails, the page opens in a WebView
                // and the return skips the finish below.
                if (!openIntentUrl(url)) {
                    initWebView();
                    return;
                }
            } else if (url.toLowerCase().startsWith(Decryptor.decryptString(""))) {
                // launchUrl swallows failures, so this branch closes the activity even if nothing
                // opened.
                launchUrl(url);
            } else if (url.toLowerCase().startsWith(Decryptor.decryptString("")) || url.toLowerCase().startsWith(Decryptor.decryptString(""))) {
                launchIntentUri(url);
            } else {
                // The boolean result is ignored here, unlike in handleUrl.
                LinkOpener.openUrl(this, url);
            }
            // Reached on every branch except the WebView fallback, so the activity ends once the
            // link is handed off.
            finish();
        } catch (Exception e) {
            // An exception thrown before finish leaves the activity open.
            AdLogger.printStackTrace(e);
        }
    }

    boolean launchIntentUri(String url) {
        // URI_INTENT_SCHEME | URI_ANDROID_APP_SCHEME
        int flagsSDK;
        // From API 22 the android-app URI form is also accepted alongside intent URIs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            flagsSDK = Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME;
        } else {
            flagsSDK = Intent.URI_INTENT_SCHEME;
        }

        try {
            Intent intent = Intent.parseUri(url, flagsSDK);
            // Adding BROWSABLE and clearing component and selector means an explicit target named
            // inside the URI is not used; only browsable activities can receive it.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.setSelector(null);
            }
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // Any parse or launch failure, including no matching activity, returns false instead
            // of throwing.
            return false;
        }
    }

    void initWebView() {
        // Uses the application context, so the WebView does not reference this activity.
        webView = new CompanionWebView(getApplicationContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only the request-based callback, called from API 23, reports to the page cache,
                // using the latest URL recorded below.
                PageCache.getInstance().markError(clientInfo, WebPageActivity.this.url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Recorded before dispatch so an error on this page is reported under its own
                // address.
                WebPageActivity.this.url = url;
                // Returning true stops the WebView from loading the link itself.
                if (handleUrl(url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Hidden at 100 so the bar disappears once loading completes.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }
        });
        webContainer.addView(webView);
        // The field still holds the intent URL here, since navigation callbacks only fire after
        // loading starts.
        webView.loadUrl(url);
    }

    // Returns true when the URL is handled outside the WebView.
    private boolean handleUrl(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            if (url.toLowerCase().startsWith(Decryptor.decryptString("")) ||
                    url.toLowerCase().startsWith(Decryptor.decryptString(""))) {
                if (openIntentUrl(url)) {
                    finish();
                    return true;
                }
                // Unlike loadPage, a non-matching URL returns false so the WebView loads it in
                // place.
                return false;
            } else if (url.toLowerCase().startsWith(Decryptor.decryptString(""))) {
                launchUrl(url);
                finish();
                return true;
            } else if (url.toLowerCase().startsWith(Decryptor.decryptString("")) ||
                    url.toLowerCase().startsWith(Decryptor.decryptString(""))) {
                if (launchIntentUri(url)) {
                    finish();
                }
                // Returns true even when the launch fails, so the WebView neither loads the link
                // nor closes.
                return true;
            } else {
                if (LinkOpener.openUrl(this, url)) {
                    finish();
                }
                // Same as above: a failed open leaves the current page showing.
                return true;
            }
        } catch (Exception e) {
            AdLogger.printStackTrace(e);
        }
        // Reached only after an exception, letting the WebView load the URL itself.
        return false;
    }

    private boolean openIntentUrl(String url) {
        Matcher matcher = URL_PATTERN.matcher(url);
        if (matcher.matches()) {
            String g = matcher.group(1);
            // The new URL is a fixed prefix plus the captured group, passed on to openExternalUrl.
            String schemeUrl = Decryptor.decryptString("") + g;
            try {
                openExternalUrl(this, schemeUrl);
                // Callers also call finish after a true result; this one ends the activity even
                // when handleUrl is the caller.
                finish();
                return true;
            } catch (Exception e) {
                AdLogger.printStackTrace(e);
                // False makes loadPage fall back to the WebView and handleUrl let the WebView load
                // the link.
                return false;
            }
        }
        return false;
    }

}
