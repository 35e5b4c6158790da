/*
 * Shared no-op receiver for the result of the Google Fit script call; the value is cast to String
 * and discarded.
 */
package app.ads;

import android.webkit.ValueCallback;

final class GoogleFitCallback<T> implements ValueCallback {
    public static final GoogleFitCallback INSTANCE = new GoogleFitCallback();

    @Override
    public void onReceiveValue(Object value) {
        onResult((String) value);
    }

    public final void onResult(String str) {
    }
}
