package app.ads;

import android.content.DialogInterface;

import app.components.ItemIndexListener;

public class DialogButtonTask extends BaseTask {
    public DialogButtonTask(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] voidThrows) {
        Object[] states = this.state;
        ItemIndexListener.setSelectedIndex(
                (ItemIndexListener) states[0],
                (DialogInterface)  states[1],
                ArgUnboxer.unboxInt(states[2]),
                (JoinPoint)  states[3]);
        return null;
    }
}
