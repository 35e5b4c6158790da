/*
 * Listener with one callback, onDismiss, for when a dialog is dismissed.
 */
package app.ads;

public interface DialogCallback {
    void onDismiss();
}
