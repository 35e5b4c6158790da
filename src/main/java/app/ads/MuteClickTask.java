package app.ads;

import android.view.View;

import com.android.cms.ads.view.MuteClickListener;

/**
 * Click closure of the media controller's mute button: the state holds the listener, the view and the join point.
 */
public class MuteClickTask extends BaseTask {
    public MuteClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] s = this.state;
        MuteClickListener.onClick((MuteClickListener) s[0], (View) s[1], (JoinPoint) s[2]);
        return null;
    }
}
