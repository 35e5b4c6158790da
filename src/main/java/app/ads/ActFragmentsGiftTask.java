/*
 * Hands a stored gift-close click to its listener's static handler; run ignores its params
 * argument and always returns null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.widget.ActFragmentsGiftView.GiftCloseClickListener;

public class ActFragmentsGiftTask extends BaseTask {
    public ActFragmentsGiftTask(Object[] prms) {
        super(prms);
    }

    @Override
    public Object run(Object[] params) {

        // The inherited state array must hold, in order, the listener at index 0, the clicked View
        // at 1 and the JoinPoint at 2, or the casts fail.
        Object[] arr = state;
        GiftCloseClickListener.handleClick(
                (GiftCloseClickListener) arr[0],
                (View) arr[1],
                (JoinPoint) arr[2]
        );

        return null;
    }
}
