/*
 * Shared no-op receiver for the result of the incentive-ad script call; the value is cast to
 * String and discarded.
 */
package app.ads;

import android.webkit.ValueCallback;

final class WebIncentiveCallback<T> implements ValueCallback {
    public static final WebIncentiveCallback INSTANCE = new WebIncentiveCallback();

    @Override
    public void onReceiveValue(Object value) {
        onResult((String) value);
    }

    public final void onResult(String str) {
    }
}
