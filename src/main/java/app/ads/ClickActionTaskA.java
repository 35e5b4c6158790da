package app.ads;

import android.view.View;

public class ClickActionTaskA extends BaseTask {

    public ClickActionTaskA(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        StatureEditor.CloseClickListener.handleClick((StatureEditor.CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
