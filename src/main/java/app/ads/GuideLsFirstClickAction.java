/*
 * Forwards the TurnOnClickListener, View and JoinPoint held in state slots 0 to 2 to handleTurnOn;
 * run's argument is ignored and null returned.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.guide.view.ls.GuideLSFragment.TurnOnClickListener;

public class GuideLsFirstClickAction extends BaseTask {

    public GuideLsFirstClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArray) {
        TurnOnClickListener.handleTurnOn((TurnOnClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
