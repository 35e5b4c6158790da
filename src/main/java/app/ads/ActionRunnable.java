package app.ads;

/**
 * Adapts an Initializer to Runnable; run() calls invoke() on whichever thread runs it.
 */
final class ActionRunnable implements Runnable {
    private final Initializer action;

    ActionRunnable(Initializer initializer) {
        this.action = initializer;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
