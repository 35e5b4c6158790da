/*
 * Shared no-op receiver for the result of the set-stature script call; the value is cast to String
 * and discarded.
 */
package app.ads;

import android.webkit.ValueCallback;

final class SetStatureCallback<T> implements ValueCallback {
    public static final SetStatureCallback INSTANCE = new SetStatureCallback();

    @Override
    public void onReceiveValue(Object value) {
        onResult((String) value);
    }

    public final void onResult(String str) {
    }
}
