package app.ads;

import android.content.DialogInterface;

import app.components.DisableImproveCancelListener;
import org.aspectj.runtime.internal.Conversions;

/** The click body of the privacy screen's DisableImproveCancelListener, run by the dialog click hook. */
public class DisableImproveCancelClosure extends BaseTask {

    public DisableImproveCancelClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DisableImproveCancelListener.onCancel((DisableImproveCancelListener) state[0], (DialogInterface) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
