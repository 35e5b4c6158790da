package app.ads;

/**
 * Adapts a Kotlin action (Function0) to Runnable; run() calls invoke() on whichever thread runs it.
 */
final class ActionRunnable implements Runnable {
    private final kotlin.jvm.functions.Function0<?> action;

    ActionRunnable(kotlin.jvm.functions.Function0<?> initializer) {
        this.action = initializer;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
