package app.ads;

import android.content.DialogInterface;

import app.components.EraseDataConfirmListener;
import org.aspectj.runtime.internal.Conversions;

/** The click body of the privacy screen's EraseDataConfirmListener, run by the dialog click hook. */
public class EraseDataConfirmClosure extends BaseTask {

    public EraseDataConfirmClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EraseDataConfirmListener.onConfirm((EraseDataConfirmListener) state[0], (DialogInterface) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
