/*
 * Registers a disposable under an owner key by forwarding to EventBus.INSTANCE.register with the
 * arguments swapped. Both arguments must be non-null.
 */
package app.ads;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class EventRegistrar {

    public static final void register(Disposable disposable, Object target) {
        Intrinsics.checkNotNullParameter(disposable, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(target, Decryptor.decryptString(""));
        EventBus.INSTANCE.register(target, disposable);
    }
}
