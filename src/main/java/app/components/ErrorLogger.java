package app.components;

import io.reactivex.functions.Consumer;

final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger INSTANCE;

    @Override
    public void accept(Object value) {
        this.logError((Throwable) value);
    }

    public final void logError(Throwable it) {
        it.printStackTrace();
    }

    static {
        ErrorLogger logger = new ErrorLogger();
        INSTANCE = logger;
    }
}
