package app.ads;

public final class EventRegistrar {

    public static final void register(ListenerHandle disposable, Object target) {
        Preconditions.checkParameterIsNotNull(disposable, Decryptor.decryptString(""));
        Preconditions.checkParameterIsNotNull(target, Decryptor.decryptString(""));
        EventBus.INSTANCE.register(target, disposable);
    }
}
