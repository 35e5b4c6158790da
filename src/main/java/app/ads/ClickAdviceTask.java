/*
 * Replays a saved click. run ignores its arguments, passes the three saved state slots to
 * ExpDisplayItemView$1.onClickAdvice in order (target, view, join point) and returns null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.exp.view.ExpDisplayItemView$1;

/**
 * 切面闭包：以保存的参数转调点击处理
 */
public class ClickAdviceTask extends BaseTask {
    public ClickAdviceTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ExpDisplayItemView$1.onClickAdvice((ExpDisplayItemView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
