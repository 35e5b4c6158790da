package app.ads;

import android.content.Context;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.belvivia.ads.banner.WebViewWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a rich-media (HTML) ad into its browser and reports to its listener: rendered, load/SSL errors,
 * shown (with the URLs the page requested), clicks (the URLs the page navigates to) and visibility.
 */
public class RichMediaLoader {

    public interface Listener {
        void onSuccess();

        void onRenderFail();

        void onLoadError(int error, int code);

        void onExposed(View target, List<String> requestUrls);

        void onClickUrl(String url);

        void onVisibilityChanged(boolean visible);

        void onClosed();
    }

    public interface WebViewCallback {
        void onPrepared(WebViewWrapper.Browser browser);
    }

    private final WebViewWrapper layout;
    private final PlaceType placeType;
    private final List<String> requestUrls = new ArrayList<>();
    private Listener listener;
    private boolean loaded;

    public RichMediaLoader(Context context, PlaceType placeType) {
        this.layout = new WebViewWrapper(context);
        this.placeType = placeType == null ? PlaceType.INLINE : placeType;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public FrameLayout getLayout() {
        return layout;
    }

    public void load(String html, WebViewCallback callback) {
        final WebViewWrapper.Browser browser = layout.getBrowser();
        if (callback != null) {
            callback.onPrepared(browser);
        }
        browser.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                if (!loaded) {
                    requestUrls.add(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (loaded) {
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.onSuccess();
                    listener.onExposed(layout, new ArrayList<>(requestUrls));
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (listener != null) {
                    listener.onLoadError(1, errorCode);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
                if (listener != null) {
                    listener.onLoadError(2, error.getPrimaryError());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (!loaded) {
                    return false;
                }
                if (listener != null) {
                    listener.onClickUrl(request.getUrl().toString());
                }
                return true;
            }
        });
        try {
            browser.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } catch (Exception e) {
            if (listener != null) {
                listener.onRenderFail();
            }
        }
    }

    public void destroy() {
        layout.destroy();
        if (listener != null) {
            listener.onClosed();
        }
        listener = null;
    }
}
