package app.ads;

public final class PauseCountingDialogKeyListener extends BackKeyListener {
    PauseCountingDialogKeyListener() {}

    /**
     * Only records the back press as "Back". Nothing here dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        Analytics.INSTANCE.trackPopupBack("Back");
    }
}
