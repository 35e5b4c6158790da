package app.ads;

import android.view.View;

import com.android.cms.ads.activity.BackClickListener;

/**
 * Click closure whose state array holds the back listener, then the view, then the join point.
 */
public class BackClickClosure extends BaseTask {
    public BackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.onBackClick((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
