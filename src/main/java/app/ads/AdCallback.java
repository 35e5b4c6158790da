/*
 * One-method callback that receives an action as a string.
 */
package app.ads;

public interface AdCallback {
    void onAction(String action);
}
