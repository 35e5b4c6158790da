package app.ads;

import android.view.View;

public class LoadTask extends BaseTask {
    public LoadTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Runs the intercepted click body with the captured arguments
        Object[] state = this.state;
        ToolbarNavClickListener.invokeClick((ToolbarNavClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
