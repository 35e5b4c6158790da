package app.ads;

import android.view.View;

import app.components.DonateClickListener;

public class DonateClickRunner extends BaseTask {
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        DonateClickListener.handleDonateClick((DonateClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public DonateClickRunner(Object[] objArr) {
        super(objArr);
    }
}
