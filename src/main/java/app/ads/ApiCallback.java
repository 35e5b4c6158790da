/*
 * Base callback that moves delivery onto the main thread. postError and postFailure each post a
 * Runnable to a Handler on the main Looper, which then calls onError or onResponse. Subclasses can
 * therefore update UI whichever thread produced the result.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.internal.Intrinsics;

public abstract class ApiCallback<T> {
    public abstract void onResponse(int statusCode, String message);
    public abstract void onError(Exception e);
    public final void postError(final Exception e) {
        // A null exception fails here on the caller's thread, before anything is queued for the
        // main thread.
        Intrinsics.checkNotNullParameter(e, StringDecoder.decryptString(""));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                ApiCallback.this.onError(e);
            }
        });
    }
    /**
     * Runs onResponse with the given code and message, so subclasses see this failure through the
     * same method as a normal response.
     */
    public final void postFailure(final int i, final String str) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                ApiCallback.this.onResponse(i, str);
            }
        });
    }
}
