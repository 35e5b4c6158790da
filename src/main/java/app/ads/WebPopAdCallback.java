/*
 * Shared no-op receiver for the result of the web pop-ad script call; the value is cast to String
 * and discarded.
 */
package app.ads;

import android.webkit.ValueCallback;

final class WebPopAdCallback<T> implements ValueCallback {
    public static final WebPopAdCallback INSTANCE = new WebPopAdCallback();

    @Override
    public void onReceiveValue(Object value) {
        onResult((String) value);
    }

    public final void onResult(String str) {
    }
}
