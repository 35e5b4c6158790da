/*
 * Base class for callbacks that receive a typed result or an error on the Android main thread.
 * succeed and fail may be called from any thread; each posts the matching abstract method to the
 * main looper. getResultType reads T from the subclass declaration so callers can learn the
 * expected result type at runtime.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;

import static app.ads.StringDecoder.decryptString;

public abstract class ResultCallback<T> {
    public abstract void onResult(int status, T callback);

    public abstract void onError(Exception exception);

    /**
     * Works only when the direct superclass is ResultCallback with a concrete type argument. For
     * example, a class declared as extending ResultCallback<User> yields User. A subclass of such
     * a class has a non-parameterized superclass, and the cast then throws ClassCastException.
     */
    public final Type getResultType() {
        Type genericSuperclass = this.getClass().getGenericSuperclass();
        if (genericSuperclass == null) {
            throw new MissingValueException(decryptString(""));
        } else {
            Type type = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            Intrinsics.checkNotNullExpressionValue(type, decryptString(""));
            return type;
        }
    }

    public final void fail(final Exception exception) {
        Intrinsics.checkNotNullParameter(exception, decryptString(""));
        // A new main-looper Handler is made for each call, so onError always runs on the main
        // thread, after the current main-thread work finishes.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public final void run() {
                ResultCallback.this.onError(exception);
            }
        });
    }

    /**
     * Because T is erased, the cast to T checks nothing and passes any object. A mismatched entity
     * surfaces as a ClassCastException when the concrete onResult receives it. That exception,
     * like any other ClassCastException thrown inside onResult, is turned into an onError call.
     */
    public final void succeed(final int status, final Object entity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    onResult(status, (T) entity);
                } catch (ClassCastException exception) {
                    onError(exception);
                }

            }
        });
    }
}
