/*
 * Callback fired once when an animation or similar run has finished.
 */
package app.ads;

public interface EndCallback {
    void onEnd();
}
