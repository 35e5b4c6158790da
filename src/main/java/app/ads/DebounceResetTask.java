/*
 * Posted by DebouncedToggle.toggle with a 15 second delay; it clears the remembered value and ends
 * the active window, so the next toggle call starts fresh.
 */
package app.ads;

final class DebounceResetTask implements Runnable {
    public static final DebounceResetTask INSTANCE = new DebounceResetTask();

    @Override
    public final void run() {
        DebouncedToggle.INSTANCE.setLastValue(-1);
        DebouncedToggle.INSTANCE.setDebounceActive(false);
    }
}
