/*
 * Callback that delivers one int value through onResult.
 */
package app.ads;

public interface ValueCallback2 {
    void onResult(int value);
}
