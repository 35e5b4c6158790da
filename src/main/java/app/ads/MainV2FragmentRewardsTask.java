package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.RewardsClickListener;

public class MainV2FragmentRewardsTask extends BaseTask {
    public MainV2FragmentRewardsTask(Object[] prms) {
        super(prms);
    }

    @Override
    public Object run(Object[] params) {

        Object[] arr = state;
        RewardsClickListener.onRewardsClick(
                (RewardsClickListener) arr[0],
                (View) arr[1],
                (JoinPoint) arr[2]
        );

        return null;
    }
}
