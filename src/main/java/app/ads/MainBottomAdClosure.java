/*
 * Runs a deferred bottom-ad click: run ignores its own arguments and reads the saved state array,
 * whose slots must hold the block, the clicked view and the join point, in that order.
 */
package app.ads;

import android.view.View;


import health.steptracker.pedometer.free.main.view.widget.MainBottomAdView$1;

public class MainBottomAdClosure extends BaseTask {

    public MainBottomAdClosure(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        MainBottomAdView$1 block = (MainBottomAdView$1) state[0];
        View it = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        MainBottomAdView$1.handleClick(block, it, joinPoint);
        return null;
    }
}
