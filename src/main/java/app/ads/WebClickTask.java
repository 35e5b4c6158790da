package app.ads;

import android.view.View;

import app.web.WebActivity$3;

public class WebClickTask extends BaseTask {
    public WebClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Runs the intercepted click body with the captured arguments
        Object[] state = this.state;
        WebActivity$3.onClickBody((WebActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
