package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.ChallengeClickListener;

public class MainV2FragmentChallengeTask extends BaseTask {
    public MainV2FragmentChallengeTask(Object[] prms) {
        super(prms);
    }

    @Override
    public Object run(Object[] params) {

        Object[] arr = state;
        ChallengeClickListener.onChallengeClick(
                (ChallengeClickListener) arr[0],
                (View) arr[1],
                (JoinPoint) arr[2]
        );

        return null;
    }
}
