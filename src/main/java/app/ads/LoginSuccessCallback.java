/*
 * Shared no-op receiver for the result of the login-success script call; the value is cast to
 * String and discarded.
 */
package app.ads;

import android.webkit.ValueCallback;

final class LoginSuccessCallback<T> implements ValueCallback {
    public static final LoginSuccessCallback INSTANCE = new LoginSuccessCallback();

    @Override
    public void onReceiveValue(Object value) {
        onResult((String) value);
    }

    public final void onResult(String str) {
    }
}
