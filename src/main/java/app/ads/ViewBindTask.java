package app.ads;

import android.view.View;

import com.android.cms.ads.view.PauseLeftBottomClickListener;

public class ViewBindTask extends BaseTask {
    public ViewBindTask(Object[] state) {
        super(state);
    }

    // Runs the listener's click body with the captured listener, view and join point.
    @Override
    public Object run(Object[] state) {
        PauseLeftBottomClickListener.onClick(
                (PauseLeftBottomClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]
        );
        return null;
    }
}
