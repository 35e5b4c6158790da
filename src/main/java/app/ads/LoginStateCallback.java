/*
 * Shared no-op receiver for the result of the login-state script call; the value is cast to String
 * and discarded.
 */
package app.ads;

import android.webkit.ValueCallback;

final class LoginStateCallback<T> implements ValueCallback {
    public static final LoginStateCallback INSTANCE = new LoginStateCallback();

    @Override
    public void onReceiveValue(Object value) {
        onResult((String) value);
    }

    public final void onResult(String str) {
    }
}
