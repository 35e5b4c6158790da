/*
 * Shared no-op receiver for the result of the request-pop-ad script call; the value is cast to
 * String and discarded.
 */
package app.ads;

import android.webkit.ValueCallback;

final class RequestWebPopCallback<T> implements ValueCallback {
    public static final RequestWebPopCallback INSTANCE = new RequestWebPopCallback();

    @Override
    public void onReceiveValue(Object value) {
        onResult((String) value);
    }

    public final void onResult(String str) {
    }
}
