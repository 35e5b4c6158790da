package app.ads;

import android.view.View;

import com.belvivia.ads.banner.ClickListener;

public class ViewTask3 extends BaseTask {

    public ViewTask3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClickListener.handleClick((ClickListener)state[0],
                (View) state[1], (JoinPoint)state[2]);
        return null;
    }
}
