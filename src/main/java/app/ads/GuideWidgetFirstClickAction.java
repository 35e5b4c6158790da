/*
 * Calls GuideWidgetFragmentFirstClickHandler.onClickAdvice with the handler, View and JoinPoint
 * from state slots 0 to 2; a wrong type or shorter array makes the casts throw.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.guide.view.widget.GuideWidgetFragmentFirstClickHandler;

public class GuideWidgetFirstClickAction extends BaseTask {

    public GuideWidgetFirstClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArray) {
        GuideWidgetFragmentFirstClickHandler.onClickAdvice((GuideWidgetFragmentFirstClickHandler) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
