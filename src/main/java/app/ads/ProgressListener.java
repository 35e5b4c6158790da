/*
 * Callback receiving progress as a long named percent.
 */
package app.ads;

public interface ProgressListener {
    void onProgress(long percent);
}
