package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.widget.CloseClickListener;

public class FragmentsActEnterCloseTask extends BaseTask {
    public FragmentsActEnterCloseTask(Object[] prms) {
        super(prms);
    }

    @Override
    public Object run(Object[] params) {

        Object[] arr = state;
        CloseClickListener.handleClick(
                (CloseClickListener) arr[0],
                (View) arr[1],
                (JoinPoint) arr[2]
        );

        return null;
    }
}
