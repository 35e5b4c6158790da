/*
 * Runnable that reschedules the shared event buffer after the check interval, then clears the
 * buffer's stored callback.
 */
package app.ads;

final class CheckTask implements Runnable {
    public static final CheckTask INSTANCE = new CheckTask();

    @Override
    public final void run() {
        EventBuffer.schedule(EventBuffer.buffer, EventBuffer.timing.CHECK_INTERVAL);
        EventBuffer.setCallback(EventBuffer.buffer, (Runnable) null);
    }
}
