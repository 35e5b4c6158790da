/*
 * Replays a stored call: unpacks the four-slot state array into listener, dialog, an int unboxed
 * via AspectJ's Conversions.intValue and a JoinPoint, then calls
 * RegionSelectListener.handleRegionSelect. The run argument is ignored, and run returns null.
 */
package app.ads;

import android.content.DialogInterface;

import app.components.RegionSelectListener;
import org.aspectj.runtime.internal.Conversions;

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
                Conversions.intValue(states[2]),
                (JoinPoint)  states[3]);
        return null;
    }
}
