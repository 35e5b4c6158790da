/*
 * Binds one ad's data to view events. Each time the bound view is attached with a window token, it
 * fires several lists of tracking URLs; a click either tracks and opens an installed app, or
 * tracks and opens the ad's landing target. The constructor reads the Product and Endpoint out of
 * the ClientInfo once and keeps those references. AdBinderClickListener forwards clicks to
 * handleClick, and the anonymous attach listener calls trackEvents. Every tracking call goes to
 * UrlTracker with no extra parameters.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public class AdBinder {
    private ClientInfo data;
    private Product adInfo;
    private Endpoint adSettings;
    private Context context;
    private View.OnClickListener clickListener;
    private View.OnAttachStateChangeListener attachListener;

    public AdBinder(ClientInfo clientInfo) {
        this.clickListener = new AdBinderClickListener(this);
        // The window-token check runs on every attach, so a view that is detached and attached
        // again fires all tracking URLs again.
        this.attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (view != null && view.getWindowToken() != null) {
                    trackEvents();
                }

            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        };
        this.data = clientInfo;
        // Throws NullPointerException if clientInfo or its connection is null, because both are
        // dereferenced here.
        this.adInfo = clientInfo.connection;
        this.adSettings = this.adInfo.status;
        this.context = AdSdk.getContext();
    }

    private void trackStartEvents() {
        // A null list is skipped; each non-null list is walked in order, one track call per entry.
        ArrayList<String> tags = this.adInfo.tags;
        if (tags != null) {
            for (String url : tags) {
                UrlTracker.track(url, (Map) null);
            }
        }

    }

    public void trackEvents() {
        this.trackStartEvents();
        ArrayList<String> keywords = this.adInfo.keywords;
        if (keywords != null) {
            for (String url : keywords) {
                UrlTracker.track(url, (Map) null);
            }
        }

        // The meta object is optional, so its click URLs are tracked only when it is present.
        if (this.adInfo.meta != null) {
            ArrayList<String> clickUrls = this.adInfo.meta.clickUrls;
            if (clickUrls != null) {
                for (String url : clickUrls) {
                    UrlTracker.track(url, (Map) null);
                }
            }
        }

    }

    // Opens the installed app directly when possible, otherwise reports the click and opens the landing URL
    public void handleClick() {
        // All four checks must pass: settings present, a URL list, isValid true, and the package
        // named by adSettings.name installed. If any check fails, the click takes the web branch
        // instead.
        if (this.adSettings != null && this.adSettings.urls != null && this.adSettings.isValid() && PackageUtils.isPackageInstalled(this.context, this.adSettings.name)) {
            for (int i = 0; i < this.adSettings.urls.size(); ++i) {
                UrlTracker.track(this.adSettings.urls.get(i), (Map) null);
            }

            // Opens adSettings.id, which is separate from the tracked urls.
            PackageUtils.openUrl(this.context, this.adSettings.id);
        } else {
            ArrayList<String> images = this.adInfo.images;
            if (images != null) {
                for (String url : images) {
                    UrlTracker.track(url, (Map) null);
                }
            }

            // adInfo.type is what gets passed to UrlOpener as the URL to open.
            UrlOpener.openUrl(this.adInfo.type, this.data);
        }
    }
}
