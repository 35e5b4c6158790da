package app.ads;

import android.view.View;

import app.launch.LoginActivity.GoogleClickListener;

public class ExternalClickAction extends BaseTask {

    public ExternalClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArray) {
        GoogleClickListener.onGoogleClick((GoogleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
