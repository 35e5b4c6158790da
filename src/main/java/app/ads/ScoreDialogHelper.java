/*
 * Shows a one-time rating prompt and keeps its state in the "SCORE_DLG_KV" store.
 * showScoreDialogIfNeeded checks shouldShowScoreDialog, shows the dialog, stores version 176 as
 * shown and tracks the event. A star choice routes the user to feedback or to the store page and
 * is tracked as well. canShowScoreDialog is a separate usage check and is not called here.
 */
package app.ads;

import android.content.Context;

public final class ScoreDialogHelper {
    public static final ScoreDialogHelper INSTANCE = new ScoreDialogHelper();

    private ScoreDialogHelper() {
    }

    public static final void markFiveStarGiven() {
        setFiveStarGiven();
    }

    public static final void showScoreDialogIfNeeded(final Context context) {
        if (ScoreDialogHelper.INSTANCE.shouldShowScoreDialog()) {
            ScoreDialog scoreDialog = new ScoreDialog(context);
            scoreDialog.setScoreListener(new ScoreCallback() {
                @Override
                public void onResult(int stars) {
                    // One to four stars open feedback; five stars open the store listing and set
                    // the flag that blocks the dialog from then on.
                    if (stars < 5) {
                        AppHelper.INSTANCE.sendFeedback(context);
                    } else {
                        AppHelper.INSTANCE.openAppStore(context, "com.example.app");
                        ScoreDialogHelper.markFiveStarGiven();
                    }

                    ScoreEventTracker.trackScoreStarClick(stars);
                    scoreDialog.dismiss();
                }

            });
            scoreDialog.show();
            // Stored as soon as the dialog opens, so dismissing it without a rating still prevents
            // another prompt at this version.
            ScoreDialogHelper.INSTANCE.saveShownVersion();
            ScoreEventTracker.trackScoreDialogShow();
        }

    }

    public final boolean shouldShowScoreDialog() {
        // Example: with nothing stored, the version reads -1 and the five-star flag reads false,
        // so the result is true; once saveShownVersion writes 176, it is false.
        return !hasGivenFiveStar() && 176 != getShownVersion();
    }

    public final boolean canShowScoreDialog() {
        // Foreground time is the saved total plus the current session measured from the stored
        // enter-foreground time. The 300000 ms threshold is five minutes, and the user must also
        // have a positive collected count or gold balance.
        long appUsedDuration = AppSettings3.INSTANCE.getAppForegroundTime() + System.currentTimeMillis() - AppSettings3.INSTANCE.getEnterForegroundTime();
        return appUsedDuration >= 300000L && (OperationManager.INSTANCE.getCollectedCount() > 0 || GoldManager.Companion.getInstance().getBalance() > 0);
    }

    private final int getShownVersion() {
        return KeyValueStore4.INSTANCE.getStore("SCORE_DLG_KV").getInt("SHOW_SCORE_DLG_VERSION", -1);
    }

    private final void saveShownVersion() {
        KeyValueStore4.INSTANCE.getStore("SCORE_DLG_KV").putInt("SHOW_SCORE_DLG_VERSION", 176);
    }

    private static final boolean hasGivenFiveStar() {
        return KeyValueStore4.INSTANCE.getStore("SCORE_DLG_KV").getBoolean("HAS_GIVE_FIVE_STAR", false);
    }

    private static final void setFiveStarGiven() {
        KeyValueStore4.INSTANCE.getStore("SCORE_DLG_KV").putBoolean("HAS_GIVE_FIVE_STAR", true);
    }

}
