/*
 * Shared no-op receiver for the result of the step-challenge script call; the value is cast to
 * String and discarded.
 */
package app.ads;

import android.webkit.ValueCallback;

final class StepChallengeCallback<T> implements ValueCallback {
    public static final StepChallengeCallback INSTANCE = new StepChallengeCallback();

    @Override
    public void onReceiveValue(Object value) {
        onResult((String) value);
    }

    public final void onResult(String str) {
    }
}
