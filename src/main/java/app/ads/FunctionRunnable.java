/*
 * Adapts a no-argument Kotlin function to Runnable, running it and discarding its result.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

final class FunctionRunnable implements Runnable {
    private final Function0 action;

    @Override
    public final void run() {
        this.action.invoke();
    }

    FunctionRunnable(Function0 action) {
        this.action = action;
    }
}
