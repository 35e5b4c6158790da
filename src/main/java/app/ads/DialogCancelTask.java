/*
 * Replays a stored call: unpacks the four-slot state array into listener, dialog, an int unboxed
 * via AspectJ's Conversions.intValue and a JoinPoint, then calls
 * ConfirmDialogListener.handleConfirm. The run argument is ignored, and run returns null.
 */
package app.ads;

import android.content.DialogInterface;

import app.components.ConfirmDialogListener;
import org.aspectj.runtime.internal.Conversions;

public class DialogCancelTask extends BaseTask {
    public DialogCancelTask(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] voidThrows) {
        Object[] states = this.state;
        ConfirmDialogListener.handleConfirm(
                (ConfirmDialogListener) states[0],
                (DialogInterface)  states[1],
                Conversions.intValue(states[2]),
                (JoinPoint)  states[3]);
        return null;
    }
}
