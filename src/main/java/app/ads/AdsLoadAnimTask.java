/*
 * When run, unpacks the first three entries of the inherited state array, casts them to their
 * expected types and forwards them to AdsLoadAnimView$1.onClick_aroundBody0; returns null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.widget.AdsLoadAnimView$1;

public class AdsLoadAnimTask extends BaseTask {
    public AdsLoadAnimTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        AdsLoadAnimView$1.onClick_aroundBody0((AdsLoadAnimView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
