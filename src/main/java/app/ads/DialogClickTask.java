package app.ads;

import android.content.DialogInterface;

import app.components.DismissClickListener;

public class DialogClickTask extends BaseTask {
    public DialogClickTask(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] voidThrows) {
        Object[] states = this.state;
        DismissClickListener.handleDismiss(
                (DismissClickListener) states[0],
                (DialogInterface)  states[1],
                ArgUnboxer.unboxInt(states[2]),
                (JoinPoint)  states[3]);
        return null;
    }
}
