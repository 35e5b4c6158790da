/*
 * Replays a stored call by unpacking a four-slot state array into listener, dialog, an int unboxed
 * with AspectJ's Conversions.intValue and a JoinPoint, then calling
 * ItemIndexListener.setSelectedIndex. The run argument is ignored, and run always returns null.
 */
package app.ads;

import android.content.DialogInterface;

import app.components.ItemIndexListener;
import org.aspectj.runtime.internal.Conversions;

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
                Conversions.intValue(states[2]),
                (JoinPoint)  states[3]);
        return null;
    }
}
