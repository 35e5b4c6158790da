/*
 * Casts state slots 0, 1 and 2 to a LaterClickListener, View and JoinPoint and passes them to
 * handleLater, returning null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.guide.view.ls.GuideLSFragment.LaterClickListener;

public class GuideLsSecondClickAction extends BaseTask {

    public GuideLsSecondClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArray) {
        LaterClickListener.handleLater((LaterClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
