/*
 * Declares two argument-less hooks, onStart and onStop, with no return value.
 */
package app.ads;

public interface EventCallback {

    void onStart();

    void onStop();
}
