package app.ads;

import android.content.DialogInterface;

import app.components.DisableImproveConfirmListener;
import org.aspectj.runtime.internal.Conversions;

/** The click body of the privacy screen's DisableImproveConfirmListener, run by the dialog click hook. */
public class DisableImproveConfirmClosure extends BaseTask {

    public DisableImproveConfirmClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DisableImproveConfirmListener.onConfirm((DisableImproveConfirmListener) state[0], (DialogInterface) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
