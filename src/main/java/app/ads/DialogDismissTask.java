package app.ads;

import android.content.DialogInterface;

import app.components.RegionSelectListener;

public class DialogDismissTask extends BaseTask {
    public DialogDismissTask(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] voidThrows) {
        Object[] states = this.state;
        RegionSelectListener.handleRegionSelect(
                (RegionSelectListener) states[0],
                (DialogInterface)  states[1],
                ArgUnboxer.unboxInt(states[2]),
                (JoinPoint)  states[3]);
        return null;
    }
}
