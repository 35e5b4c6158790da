// Stand-in for Facebook's AppLinkData (facebook-applinks): the deferred-link lookup needs Facebook's servers, which are not reachable, so the handler hears null (no deferred link).
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppLinkData {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public static void fetchDeferredAppLinkData(Context context, final CompletionHandler completionHandler) {
        if (context == null || completionHandler == null) {
            throw new IllegalArgumentException("context and completionHandler must not be null");
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                completionHandler.onDeferredAppLinkDataFetched(null);
            }
        });
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
