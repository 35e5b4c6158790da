package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.ShowGuideClickListener;

public class MainV2FragmentGuideTask extends BaseTask {
    public MainV2FragmentGuideTask(Object[] prms) {
        super(prms);
    }

    @Override
    public Object run(Object[] params) {

        Object[] arr = state;
        ShowGuideClickListener.onGuideClick(
                (ShowGuideClickListener) arr[0],
                (View) arr[1],
                (JoinPoint) arr[2]
        );

        return null;
    }
}
