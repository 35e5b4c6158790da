/*
 * Base for ad objects shown full screen. Subclasses implement show and report progress through one
 * optional FullscreenListener set with setFullscreenListener. Both notify methods do nothing until
 * that listener has been set.
 */
package app.ads;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public abstract class FullscreenAdAdapter extends AdBase {
    private FullscreenListener fullscreenListener;

    public abstract boolean show(Context context);

    public final void setFullscreenListener(FullscreenListener fullscreenListener) {
        Intrinsics.checkNotNullParameter(fullscreenListener, StringDecryptor.decryptString(""));
        this.fullscreenListener = fullscreenListener;
    }

    /**
     * Calls the listener's getAdSource and does not use the value it returns.
     */
    protected final void notifyShown() {
        FullscreenListener fullscreenListener = this.fullscreenListener;
        if (fullscreenListener != null) {
            if (fullscreenListener == null) {
                return;
            }
            fullscreenListener.getAdSource();
        }
    }

    /**
     * Passes the float and the non-null string straight to the listener's notifyEvent.
     */
    protected final void notifyProgress(float f, String str) {
        Intrinsics.checkNotNullParameter(str, StringDecryptor.decryptString(""));
        FullscreenListener fullscreenListener = this.fullscreenListener;
        if (fullscreenListener != null) {
            if (fullscreenListener == null) {
                return;
            }
            fullscreenListener.notifyEvent(f, str);
        }
    }
}
