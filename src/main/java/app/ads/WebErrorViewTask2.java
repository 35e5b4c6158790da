/*
 * Calls WebErrorView$2.onRetryAdvice with the listener, View and JoinPoint held in state, in that
 * order; args is ignored and null returned.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.web.view.WebErrorView$2;

public class WebErrorViewTask2 extends BaseTask {
    public WebErrorViewTask2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] all = this.state;
        WebErrorView$2.onRetryAdvice((WebErrorView$2) all[0], (View) all[1], (JoinPoint) all[2]);
        return null;
    }
}
