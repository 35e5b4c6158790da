/*
 * Replays an intercepted click by passing the captured aspect, View and JoinPoint, held at state
 * indexes 0, 1 and 2, to ClickTracingAspect.handleClick.
 */
package app.ads;

import android.view.View;

import app.components.ClickTracingAspect;

public class WebClickTask extends BaseTask {
    public WebClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Runs the intercepted click body with the captured arguments
        Object[] state = this.state;
        ClickTracingAspect.handleClick((ClickTracingAspect) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
