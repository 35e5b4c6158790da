/*
 * Replays a stored confirm call. run unpacks state as the listener, the DialogInterface, an int
 * unboxed by Conversions.intValue and a JoinPoint, passes them to
 * DisableImproveConfirmListener.onConfirm, and returns null.
 */
package app.ads;

import android.content.DialogInterface;

import app.components.DisableImproveConfirmListener;
import org.aspectj.runtime.internal.Conversions;

public class DialogClickTask2 extends BaseTask {
    public DialogClickTask2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] ctx) {
        Object[] s = this.state;
        DisableImproveConfirmListener.onConfirm((DisableImproveConfirmListener)
                s[0], (DialogInterface) s[1], Conversions.intValue(s[2]), (JoinPoint) s[3]);
        return null;
    }
}
