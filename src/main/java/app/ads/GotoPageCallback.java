/*
 * Shared no-op receiver for the result of the goto-page script call; the value is cast to String
 * and discarded.
 */
package app.ads;

import android.webkit.ValueCallback;

final class GotoPageCallback<T> implements ValueCallback {
    public static final GotoPageCallback INSTANCE = new GotoPageCallback();

    @Override
    public void onReceiveValue(Object value) {
        onResult((String) value);
    }

    public final void onResult(String str) {
    }
}
