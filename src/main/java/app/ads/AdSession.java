/*
 * Declares an ad session that starts and stops, with an int id, a closed flag, and result and
 * refresh listeners.
 */
package app.ads;

public interface AdSession {
    public void start();

    public void stop();

    public void addListener(ResultListener resultListener);

    public int getSessionId();

    public boolean isClosed();

    public void addSessionListener(Refreshable listener);
}
