package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.WheelClickListener;

public class MainV2FragmentWheelTask extends BaseTask {
    public MainV2FragmentWheelTask(Object[] prms) {
        super(prms);
    }

    @Override
    public Object run(Object[] params) {

        Object[] arr = state;
        WheelClickListener.onWheelClick(
                (WheelClickListener) arr[0],
                (View) arr[1],
                (JoinPoint) arr[2]
        );

        return null;
    }
}
