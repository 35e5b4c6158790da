/*
 * Callback with one no-argument method signalling finished work.
 */
package app.ads;

public interface Completion {
    void onComplete();
}
