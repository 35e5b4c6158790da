package app.ads;

import io.reactivex.disposables.Disposable;

public final class EventRegistrar {

    public static final void register(Disposable disposable, Object target) {
        Preconditions.checkParameterIsNotNull(disposable, Decryptor.decryptString(""));
        Preconditions.checkParameterIsNotNull(target, Decryptor.decryptString(""));
        EventBus.INSTANCE.register(target, disposable);
    }
}
