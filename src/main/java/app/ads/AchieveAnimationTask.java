/*
 * Hands a stored click from the achievement animation view to the confirm listener's static
 * handler; run ignores its params argument and always returns null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.widget.AchieveAnimationView.ConfirmClickListener;

public class AchieveAnimationTask extends BaseTask {
    public AchieveAnimationTask(Object[] prms) {
        super(prms);
    }

    @Override
    public Object run(Object[] params) {

        // The inherited state array must hold, in order, the listener, the clicked View and the
        // JoinPoint, or the casts below throw ClassCastException.
        Object[] arr = state;
        ConfirmClickListener.handleConfirmClick(
                (ConfirmClickListener) arr[0],
                (View) arr[1],
                (JoinPoint) arr[2]
        );

        return null;
    }
}
