/*
 * Listener with separate success and cancel callbacks, neither of which carries a result value.
 */
package app.ads;

public interface ResultListener2 {
    void onSuccess();
    void onCancel();
}
