/*
 * Serves as the lazy initialiser for IronSourceInterstitialRelay's handler. Each invoke builds a
 * new Handler on the main looper, so reuse comes from the lazy wrapper.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MainHandlerFactory extends Lambda implements Function0 {
    MainHandlerFactory() {
        super(0);
    }

    public static final MainHandlerFactory instance = new MainHandlerFactory();

    @Override
    public Object invoke() {
        return this.createHandler();
    }

    public final Handler createHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
