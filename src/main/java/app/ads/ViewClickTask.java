/*
 * Carries a click-tracing aspect, a view and a join point in its state array. When run, it passes
 * them to ClickTracingAspect.handleClick, ignores the run arguments and returns null.
 */
package app.ads;

import android.view.View;

import app.components.ClickTracingAspect;

public class ViewClickTask extends BaseTask {

    public ViewClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        ClickTracingAspect.handleClick((ClickTracingAspect) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
