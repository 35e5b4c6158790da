/*
 * Shows one web page inside an ExtendsWebView, taking the URL, title and options from the starting
 * Intent. onCreate builds the toolbar buttons, takes a callback from the CustomTabHelper singleton
 * as the session and creates the web view. It then reads the extras, optionally adds a session
 * cookie and query value to the URL, and loads it. A WebCallback obtained from that session is
 * told when the view attaches, when loading first reaches 100 percent, and on pause, resume and
 * destroy. Back presses and the toolbar navigation button share goBackOrFinish, and page script
 * can close the activity through a JavaScript interface.
 */
package app.components;

import pro.health.steptracker.pedometer.free.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvitec.webcomponent.defaultwebview.ExtendsWebView;

import app.ads.AppVersion;
import app.ads.BaseActivity;
import app.ads.CustomTabHelper;
import app.ads.NavConstants;
import app.ads.StringDecryptor;
import app.ads.UrlHandler;
import app.ads.WebCallback;

public class WebViewActivity extends BaseActivity implements CustomTabHelper.Listener {

	/**
	 * Names of the Intent extras that readIntentExtras reads.
	 */
	public static final String EXTRA_NEED_TOKEN = StringDecryptor.decryptString("");
	public static final String EXTRA_SHOW_PROGRESS = StringDecryptor.decryptString("");
	public static final String EXTRA_URL = StringDecryptor.decryptString("");
	public static final String EXTRA_TITLE = StringDecryptor.decryptString("");
	public static final String EXTRA_REFERRER = StringDecryptor.decryptString("");
	private static final String LOG_TAG = StringDecryptor.decryptString("");
	public static final String KEY_VERSION = StringDecryptor.decryptString("");
	public static final String KEY_COOKIE_NAME = StringDecryptor.decryptString("");
	public static final String KEY_PREFIX = StringDecryptor.decryptString("");
	public static final String KEY_SCHEME = StringDecryptor.decryptString("");
	public static final String KEY_HEADER = StringDecryptor.decryptString("");
	public static final String KEY_USER_AGENT = StringDecryptor.decryptString("");
	public static final String KEY_SESSION_COOKIE = StringDecryptor.decryptString("");
	public static final String KEY_EXPIRES = StringDecryptor.decryptString("");
	public static final String KEY_PATH = StringDecryptor.decryptString("");
	public static final String KEY_DOMAIN = StringDecryptor.decryptString("");
	Context context;

	ExtendsWebView webView;

	/**
	 * Cleared only when the web view reports its mask dismissed; PageWebViewClient hides the
	 * progress on page finish only while this is true.
	 */
	boolean firstLoad = true;
	private RelativeLayout rootLayout;

	private View progressBar;


	private boolean hasSession;

	/**
	 * Callback taken from CustomTabHelper once in onCreate; it supplies the session URL and the
	 * WebCallback.
	 */
	private CustomTabHelper.Callback2 session;

	private boolean useToken;
	private String cookieString;

	private String url;

	private boolean showProgressBar = true;

	private String customTitle;

	private int screenWidth;

	private WebCallback pageListener;

	/**
	 * Makes dispatchPageLoaded fire once per activity, so later navigations and reloads that reach
	 * 100 percent do not report again.
	 */
	private boolean pageLoaded = false;

	/**
	 * elapsedRealtime at the moment loadUrl is called; onLoad receives the difference from it in
	 * milliseconds.
	 */
	private long loadStartTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = WebViewActivity.this;
		initViews();
		session = CustomTabHelper.getInstance().getCallback();
		// Runs before dispatchWebViewReady below, so pageListener is already set when onAttach is
		// sent.
		onCallbackChanged();
		CustomTabHelper.getInstance().addListener(this);

		// The web view must exist before readIntentExtras runs, because that method installs the
		// WebViewClient on it.
		webView = new ExtendsWebView(this,CustomTabHelper.getInstance().getCallback());
		webView.addJavascriptInterface(this,StringDecryptor.decryptString(""));
		webView.setWebPageStatusListener(new ExtendsWebView.PageStatusListener() {
			@Override
			public void onModulesLoaded2() {
				webView.hideProgress();
			}

			@Override
			public void onMaskDismissed() {
				firstLoad = false;
			}
		});

		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
			ExtendsWebView.setWebContentsDebuggingEnabled(AppVersion.INSTANCE.isDebuggable(this));
		}

		readIntentExtras();

		dispatchWebViewReady(this, webView);
		setContentView(R.layout.default_webview_layout);
		rootLayout = (RelativeLayout) findViewById(R.id.layout);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		rootLayout.addView(webView, params);


		// When a token is requested and the session URL is non-empty, it is added to url as a
		// cookie and a parameter before the load at the end of onCreate. Without a session URL, a
		// broadcast goes out instead and url is loaded as given.
		if (useToken) {
			String sessionUrl = null;
			if(session != null){
				sessionUrl = session.getUrl();
			}
			if (TextUtils.isEmpty(sessionUrl)) {
				sendActionBroadcast();
			} else {
				appendSessionParam(sessionUrl);
			}
		}
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				if (TextUtils.isEmpty(customTitle)) {
					setTitleText(title);
				}
			}

			@Override
			public void onProgressChanged(WebView view, int progress) {
				if (showProgressBar) {
					ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
					// The multiply comes first in this integer math. On a 1080-pixel screen at
					// progress 40 this gives 1080 * 40 / 100 = 432 pixels, while dividing first
					// would give 0 for every value under 100.
					layoutParams.width = screenWidth * progress / 100;
					progressBar.setLayoutParams(layoutParams);
					if (progress == 100) {
						rootLayout.removeView(progressBar);
					}
				}
				if (progress == 100) {
					if (pageLoaded == false) {
						dispatchPageLoaded();
						pageLoaded = true;
					}
				}
				super.onProgressChanged(view, progress);
			}
		});
		// Must run before loadUrl, because onProgressChanged dereferences progressBar and
		// rootLayout.
		initProgressBar();

		loadStartTime = android.os.SystemClock.elapsedRealtime();
		webView.loadUrl(url);
	}

	private void sendActionBroadcast() {
		Intent intent = new Intent();
		intent.setAction(StringDecryptor.decryptString(""));
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

	private void dispatchWebViewReady(WebViewActivity webViewActivity, WebView webView) {
		if (pageListener != null) {
			pageListener.onAttach(webViewActivity, webView);
		}
	}

	private void dispatchPageLoaded() {
		if (pageListener != null) {
			pageListener.onLoad(webView.getTitle(), android.os.SystemClock.elapsedRealtime() - loadStartTime);
		}
	}

	private void dispatchPause() {
		if (pageListener != null) {
			pageListener.onStop();
		}
	}

	private void dispatchResume() {
		if (pageListener != null) {
			pageListener.onStart();
		}
	}

	/**
	 * Called only from onDestroy, and it reports through the listener's onError.
	 */
	private void dispatchDestroy() {
		if (pageListener != null) {
			pageListener.onError();
		}
	}

	/**
	 * The toolbar back button uses NavigationBackAspect and the reload button uses
	 * ClickTracingAspect; both hold this activity to reach webView.
	 */
	private void initViews() {
		applyTitle("");
		setNavigationClickListener(new NavigationBackAspect(this));
		ImageButton refreshBtn = (ImageButton) toolbar.findViewById(R.id.reload_web_btn);

		refreshBtn.setOnClickListener(new ClickTracingAspect(this));

	}

	public void setTitleText(String title) {
		TextView titleView = (TextView) this.findViewById(R.id.webview_title);
		titleView.setText(title);
	}

	private void initProgressBar() {
		progressBar = new View(this);
		progressBar.setBackgroundColor(getResources().getColor(R.color.default_webview_process_bar_color));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1); // true
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1); // true
		params.height = getResources().getDimensionPixelOffset(R.dimen.default_webview_process_bar_height);
		params.width = 0;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		rootLayout.addView(progressBar, params);
	}


	private void readIntentExtras() {
		final Intent intent = getIntent();
		url = intent.getStringExtra(EXTRA_URL);
		// Uri.decode turns percent escapes back into characters, so an extra of "a%2Fb" becomes
		// "a/b".
		url = Uri.decode(url);
		if (TextUtils.isEmpty(url))
			finish();
		String title = intent.getStringExtra(EXTRA_TITLE);
		if (!TextUtils.isEmpty(title)) {
			// A non-empty customTitle stops onReceivedTitle from replacing the title with the
			// page's own.
			customTitle = title;
			setTitleText(title);
		}
		showProgressBar = intent.getBooleanExtra(EXTRA_SHOW_PROGRESS, true);
		useToken = intent.getBooleanExtra(EXTRA_NEED_TOKEN, false);
		// hasSession is false only when a token is wanted, a session exists and its URL is empty;
		// otherwise it is true.
		if (useToken && session != null) {
			hasSession = !TextUtils.isEmpty(session.getUrl());
		} else {
			hasSession = true;
		}
		UrlHandler urlHandler = new UrlHandler();
		webView.setWebViewClient(new PageWebViewClient(this, webView, urlHandler));
	}

	/**
	 * The parameter shadows the session field and holds the session URL. The cookie is stored for
	 * url before url is changed. Then a separator, picked by whether url contains a given
	 * substring, is appended, followed by the session value.
	 */
	private void appendSessionParam(String session) {
		if (TextUtils.isEmpty(url))
			return;

		String cookie = buildCookie();
		setCookieForUrl(this, url, cookie);

		if (url.contains(StringDecryptor.decryptString(""))) {
			url = url + StringDecryptor.decryptString("") + session;
		} else {
			url = url + StringDecryptor.decryptString("") + session;
		}
	}

	/**
	 * Builds the cookie once and caches it in cookieString. While the session or its URL is
	 * missing, it keeps returning the cached value, which is null until the cookie has been built.
	 */
	private String buildCookie() {
		if (TextUtils.isEmpty(cookieString)) {
			if (session != null) {
				String sessionUrl = session.getUrl();
				if (!TextUtils.isEmpty(sessionUrl)) {
					cookieString = StringDecryptor.decryptString("") + sessionUrl +  StringDecryptor.decryptString("");
				}
			}
		}
		return cookieString;
	}


	private void setCookieForUrl(Context context,String url, String cookie) {
		// CookieSyncManager.getInstance below requires createInstance to have been called first,
		// or it throws IllegalStateException.
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		if (NavConstants.isEnabled) {
			Log.d(StringDecryptor.decryptString(""), StringDecryptor.decryptString("")
					+ cookie);
		}
		cookieManager.setCookie(url, cookie);
		if (NavConstants.isEnabled) {
			Log.d(StringDecryptor.decryptString(""),
					StringDecryptor.decryptString("")+ cookieManager.getCookie(url));
		}

		CookieSyncManager.getInstance().sync();
	}


	@Override
	public void onPause() {
		super.onPause();
		if (webView != null) {
			// pauseTimers affects every WebView in the process, not just this one; resumeTimers in
			// onResume undoes it.
			webView.pauseTimers();
		}
		dispatchPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (webView != null) {
			webView.shouldInterceptLoad();
			webView.resumeTimers();
		}
		dispatchResume();
	}

	@Override
	public void onBackPressed() {
		goBackOrFinish();
	}

	/**
	 * Shared by onBackPressed and the navigation button. A blocked load swallows the event.
	 * History steps back only when the current page's URL differs from the URL its load started
	 * with, as after a redirect; otherwise the activity closes.
	 */
	final void goBackOrFinish() {
		if (webView == null) return;
		if (webView.shouldBlockLoad()) {
			return;
		}
		if (webView.canGoBack() && !TextUtils.equals(webView.getUrl(), webView.getOriginalUrl())) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			if (webView.getParent() != null) {
				((ViewGroup) webView.getParent()).removeAllViews();
			}
			webView.removeAllViews();
			webView.destroy();
			// Setting webView to null makes later calls from the click listeners, the lifecycle
			// methods and goBackOrFinish skip the destroyed view.
			webView = null;
		}
		// Unregistering stops CustomTabHelper from calling back into this destroyed activity.
		CustomTabHelper.getInstance().removeListener(this);
		dispatchDestroy();
		System.gc();
	}

	/**
	 * Reads the session captured in onCreate, not a fresh callback, and keeps the previous
	 * pageListener when that session is null.
	 */
	@Override
	public void onCallbackChanged() {
		if (session != null) {
			pageListener = session.getWebCallback();
		}
	}


	/**
	 * Exposed to page script under the interface name given in onCreate; calling it closes the
	 * activity.
	 */
	@JavascriptInterface
	public void destoryWebView() {
		finish();
	}


}
