package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.widget.HomeGamesCenterView$FlyingKnifeClickListener;

public class HomeGamesCenterTask extends BaseTask {
    public HomeGamesCenterTask(Object[] prms) {
        super(prms);
    }

    @Override
    public Object run(Object[] params) {

        Object[] arr = state;
        HomeGamesCenterView$FlyingKnifeClickListener.handleClick(
                (HomeGamesCenterView$FlyingKnifeClickListener) arr[0],
                (View) arr[1],
                (JoinPoint) arr[2]
        );

        return null;
    }
}
