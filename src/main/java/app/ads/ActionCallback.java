/*
 * Declares a one-method callback whose onAction takes no arguments and returns nothing.
 */
package app.ads;

public interface ActionCallback {
    void onAction();
}
