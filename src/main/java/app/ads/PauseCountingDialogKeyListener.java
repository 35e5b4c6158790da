/*
 * Tracks the back key on the pause dialog as a popup back labelled "Back".
 */
package app.ads;

public final class PauseCountingDialogKeyListener extends KeyBackListener {
    PauseCountingDialogKeyListener() {}

    @Override
    public void onBackKey() {
        Analytics.INSTANCE.trackPopupBack("Back");
    }
}
