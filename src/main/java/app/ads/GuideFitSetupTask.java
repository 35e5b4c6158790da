/*
 * Runs the fit guide's connect-click advice, passing the listener, clicked view and join point
 * from state indexes 0, 1 and 2; the result is always null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.guide.view.fit.GuideFitFragment$ConnectClickListener;

public class GuideFitSetupTask extends BaseTask {

    public GuideFitSetupTask(Object[] objArgs) {
        super(objArgs);
    }

    @Override
    public Object run(Object[] objArgs) {

        Object[] objectArray = this.state;

        GuideFitFragment$ConnectClickListener.onConnectClickAdvice(
            (GuideFitFragment$ConnectClickListener)objectArray[0], (View)objectArray[1],
            (JoinPoint)objectArray[2]);

        return null;
    }
}
