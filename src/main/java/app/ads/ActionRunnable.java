package app.ads;

import kotlin.jvm.functions.Function0;

/**
 * Adapts a Kotlin function (Function0) to Runnable; run() calls invoke() on whichever thread runs it.
 */
final class ActionRunnable implements Runnable {
    private final Function0 action;

    ActionRunnable(Function0 initializer) {
        this.action = initializer;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
