/*
 * Hands a stored content click to the exchange-gift content listener's static handler; run ignores
 * its params argument and always returns null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.widget.ActFragmentsExchangeGiftView.ContentClickListener;

public class ActFragmentsExchangeGiftContentTask extends BaseTask {
    public ActFragmentsExchangeGiftContentTask(Object[] prms) {
        super(prms);
    }

    @Override
    public Object run(Object[] params) {

        // The inherited state array must hold, in order, the listener at index 0, the clicked View
        // at 1 and the JoinPoint at 2, or the casts below fail.
        Object[] arr = state;
        ContentClickListener.onClickAdvice(
                (ContentClickListener) arr[0],
                (View) arr[1],
                (JoinPoint) arr[2]
        );

        return null;
    }
}
