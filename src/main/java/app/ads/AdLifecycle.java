/*
 * Two callbacks, onShow and onHide, for reporting a visibility change to an implementer.
 */
package app.ads;

public interface AdLifecycle {
    void onShow();

    void onHide();
}
