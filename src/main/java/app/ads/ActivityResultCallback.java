/*
 * Handles the result of the task that ActivityCheckCallback starts. It always clears AdManager2's
 * click-pending flag. On status 0 it stores the current time under the last-click key, and on
 * status 1 it runs the activation check again when ActivationManager is inactive; other codes only
 * clear the flag.
 */
package app.ads;

public final class ActivityResultCallback implements ResultHandler {
    ActivityResultCallback() { }

    @Override public void onResult(int status, String same) {
        AdManager2.setClickPending(false);
        if (status == 0) {
            // The stored time is what AdManager2.trace() compares against timeoutMs, so trace()
            // skips any call made within five minutes of this point.
            PreferenceCache.Companion.getInstance().putLong(AdManager2.Companion.getLastClickKey(), System.currentTimeMillis());
        } else if (status == 1) {
            ActivationManager am = ActivationManager.Companion.getInstance(
                    AppHolder.INSTANCE.getContext().getApplicationContext()
            );
            if (!am.isActive()) {
                ActivationManager2.INSTANCE.isActivated(AppHolder.INSTANCE.getContext());
            }
        }
    }
}
