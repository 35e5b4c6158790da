package app.ads;

import android.view.View;

import app.components.MainActivity;

public class MainActivityClickClosure extends BaseTask {
    public MainActivityClickClosure(Object[] state) {
        super(state);
    }

    // Runs the woven click body with the captured activity, view and join point
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MainActivity.logViewClick((MainActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
