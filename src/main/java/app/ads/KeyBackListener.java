/*
 * Turns each back key press on a dialog into one onBackKey call by acting only on the key-down
 * event.
 */
package app.ads;

import android.content.DialogInterface;
import android.view.KeyEvent;
import kotlin.jvm.internal.Intrinsics;

public abstract class KeyBackListener implements DialogInterface.OnKeyListener {
    // Reports a back key press without consuming the event.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(event, "event");
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.onBackKey();
        }

        // Returning false leaves the event unconsumed, so the dialog's own back handling still
        // runs.
        return false;
    }

    public abstract void onBackKey();
}
