package app.ads;

import android.content.DialogInterface;

import app.components.DisableImproveConfirmListener;

public class DialogClickTask2 extends BaseTask {
    public DialogClickTask2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] ctx) {
        Object[] s = this.state;
        DisableImproveConfirmListener.onConfirm((DisableImproveConfirmListener)
                s[0], (DialogInterface) s[1], ArgUnboxer.unboxInt(s[2]), (JoinPoint) s[3]);
        return null;
    }
}
