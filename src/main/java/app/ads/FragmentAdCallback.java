/*
 * Shared no-op receiver for the result of the fragment-ad script call; the value is cast to String
 * and discarded.
 */
package app.ads;

import android.webkit.ValueCallback;

final class FragmentAdCallback<T> implements ValueCallback {
    public static final FragmentAdCallback INSTANCE = new FragmentAdCallback();

    @Override
    public void onReceiveValue(Object value) {
        onResult((String) value);
    }

    public final void onResult(String str) {
    }
}
