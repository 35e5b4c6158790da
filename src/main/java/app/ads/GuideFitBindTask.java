/*
 * Runs the fit guide's later-click advice with the listener, clicked view and join point kept in
 * state, in that order, and always returns null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.guide.view.fit.GuideFitFragment$LaterClickListener;

public class GuideFitBindTask extends BaseTask {

    public GuideFitBindTask(Object[] objArgs) {
        super(objArgs);
    }

    @Override
    public Object run(Object[] objArgs) {

        Object[] objectArray = this.state;

        GuideFitFragment$LaterClickListener.onLaterClickAdvice(
            (GuideFitFragment$LaterClickListener)objectArray[0],
            (View)objectArray[1], (JoinPoint)objectArray[2]);

        return null;
    }
}
