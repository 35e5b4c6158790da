/*
 * Records a "close" event for the warning popup when the back key is handled.
 */
package app.ads;

public final class CloseKeyListener extends KeyBackListener {
    CloseKeyListener() {
    }

    @Override
    public void onBackKey() {
        DrinkTracker.INSTANCE.trackContinuousWarningPopup("close");
    }
}
