package app.ads;

import android.view.View;

import app.components.CloseClickListener;

public class NavLaunchTask extends BaseTask {
    public NavLaunchTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Runs the intercepted click body with the captured arguments
        Object[] state = this.state;
        CloseClickListener.onCloseAdvice((CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
