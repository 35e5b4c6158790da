package app.ads;

import android.view.View;

/**
 * Around closure of TooltipPopup$3's click: unpacks [listener, view, join point] and runs its click body.
 */
class ClosureLinker extends BaseTask {
    ClosureLinker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TooltipPopup$3.onClickAdvice((TooltipPopup$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
