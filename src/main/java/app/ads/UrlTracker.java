package app.ads;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Fires an in-house ad's tracking address (impression, click, landing-page report) with its parameters, off the caller's thread. */
public final class UrlTracker {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private UrlTracker() {
    }

    public static void track(final String url, final Map<String, ?> params) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final Map<String, String> query = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getValue() != null) {
                    query.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpUtil.request(url, query, false);
                } catch (Exception e) {
                    Logger5.printStackTrace(e);
                }
            }
        });
    }
}
