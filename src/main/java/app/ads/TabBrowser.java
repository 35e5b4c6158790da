/*
 * A WebViewBridge singleton that opens URLs in Custom Tabs and attaches JavaScript interfaces to
 * WebViews. The CustomTabsIntent builder is configured once, in the constructor, so it needs the
 * AppHolder context to exist at that point. Each open records a new DefaultBrowserConfig for the
 * URL as the callback, then passes it to CustomTabHelper. Companion.register creates the instance
 * lazily and hands it to AppServicesHolder.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.dorvitec.business.webview.WKBaseJsInterface;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TabBrowser implements WebViewBridge {

    private static volatile TabBrowser instance = null;

    /**
     * It is private and nothing in this class assigns it, so addScript passes null here.
     */
    private CustomTabLauncher.FallbackLauncher settingsCallback;

    private CustomTabHelper.Callback2 callback;

    /**
     * The builder is public and can be swapped through setBuilder. getBuilder throws if it is
     * null.
     */
    public CustomTabsIntent.Builder builder;

    private TabBrowser() {
        initBuilder();
    }

    public TabBrowser(DefaultConstructorMarker marker) {
        this();
    }

    public static final TabBrowser getInstance() {
        return instance;
    }

    public static final void setInstance(TabBrowser value) {
        TabBrowser.instance = value;
    }

    public CustomTabsIntent.Builder getBuilder() {
        CustomTabsIntent.Builder v0 = this.builder;
        if (v0 == null) {
            // throwUninitializedPropertyAccessException always throws, so the return below never
            // runs.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decryptString(""));
            return null;
        }
        return v0;
    }

    public void setBuilder(CustomTabsIntent.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, StringDecryptor.decryptString(""));
        this.builder = builder;
    }

    public void initBuilder() {
        CustomTabsIntent.Builder intent = new CustomTabsIntent.Builder();
        setBuilder(intent);
        getBuilder().setShowTitle(true);
        getBuilder().enableUrlBarHiding();
        // The toolbar colour is read from the app's colorPrimary resource.
        int color = ContextCompat.getColor(AppHolder.Companion.getContext(), R.color.colorPrimary);
        getBuilder().setToolbarColor(color);
    }

    public static final Companion Companion = new Companion(null);

    @Override
    public void addScript(String url) {
        Intrinsics.checkNotNullParameter(url, StringDecryptor.decryptString(""));
        // The callback is replaced on every call, so it always refers to the most recent URL.
        this.callback = new DefaultBrowserConfig(url);
        try {
            CustomTabHelper tab = CustomTabHelper.getInstance();
            Context ctx = AppHolder.Companion.getContext();
            CustomTabsIntent intent = this.getBuilder().build();
            Uri uri = Uri.parse(url);
            tab.open(ctx, intent, uri, this.settingsCallback, this.callback);
        } catch (UnsupportedOperationException ex) {
            ex.printStackTrace();
        }
    }



    @Override
    public void loadUrl(String url) {
        Intrinsics.checkNotNullParameter(url, StringDecryptor.decryptString(""));
        this.callback = new DefaultBrowserConfig(url);
        try {
            CustomTabHelper.getInstance().openActivity(AppHolder.Companion.getContext(), url, this.callback);
        } catch (UnsupportedOperationException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void attachView(WebView view) {
        Intrinsics.checkNotNullParameter(view, StringDecryptor.decryptString(""));
        WKBaseJsInterface iface = new WKBaseJsInterface(AppHolder.Companion.getContext());
        // Each attached WebView gets its own interface object under a fixed JavaScript name.
        view.addJavascriptInterface(iface, StringDecryptor.decryptString(""));
    }


    @Override
    public AdJsBridge createClient(WebView adView) {
        Intrinsics.checkNotNullParameter(adView, StringDecryptor.decryptString(""));
        AdJsBridge client = new AdJsBridge(adView);
        // The bridge is both exposed to page JavaScript and returned, so the caller and the page
        // share the same object.
        adView.addJavascriptInterface(client, StringDecryptor.decryptString(""));
        return client;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The double-checked creation relies on the volatile instance field. The instance is
         * passed to AppServicesHolder on every call, even when it already existed.
         */
        public final void register() {
            WebViewBridge instance = TabBrowser.getInstance();
            if (instance == null) {
                synchronized (this) {
                    WebViewBridge instance2 = TabBrowser.getInstance();
                    if (instance2 == null) {
                        instance2 = new TabBrowser();
                        TabBrowser.setInstance((TabBrowser) instance2);
                    }
                    instance = instance2;
                }
            }
            AppHolder.AppServicesHolder.INSTANCE.register(instance);
        }
    }
}
