/*
 * Listener for an ad being shown, clicked and closed.
 */
package app.ads;

public interface AdListener2 {
    public void onShown();

    public void onClicked();

    public void onClosed();
}
