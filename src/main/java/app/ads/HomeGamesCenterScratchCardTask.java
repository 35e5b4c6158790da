package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.widget.HomeGamesCenterView$ScratchCardClickListener;

public class HomeGamesCenterScratchCardTask extends BaseTask {
    public HomeGamesCenterScratchCardTask(Object[] prms) {
        super(prms);
    }

    @Override
    public Object run(Object[] params) {

        Object[] arr = state;
        HomeGamesCenterView$ScratchCardClickListener.handleClick(
                (HomeGamesCenterView$ScratchCardClickListener) arr[0],
                (View) arr[1],
                (JoinPoint) arr[2]
        );

        return null;
    }
}
