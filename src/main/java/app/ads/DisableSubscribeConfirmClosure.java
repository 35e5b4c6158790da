package app.ads;

import android.content.DialogInterface;

import app.components.DisableSubscribeConfirmListener;

/** The click body of the privacy screen's DisableSubscribeConfirmListener, run by the dialog click hook. */
public class DisableSubscribeConfirmClosure extends BaseTask {

    public DisableSubscribeConfirmClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DisableSubscribeConfirmListener.onConfirm((DisableSubscribeConfirmListener) state[0], (DialogInterface) state[1], ArgUnboxer.unboxInt(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
