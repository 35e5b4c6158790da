package app.ads;

import android.view.View;

import com.android.cms.ads.activity.RewardedCloseClickListener;

public class CloseClickInvoker extends BaseTask {

    public CloseClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RewardedCloseClickListener.handleClick((RewardedCloseClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
