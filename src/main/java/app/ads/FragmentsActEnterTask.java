package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.widget.GoToClickListener;

public class FragmentsActEnterTask extends BaseTask {
    public FragmentsActEnterTask(Object[] prms) {
        super(prms);
    }

    @Override
    public Object run(Object[] params) {

        Object[] arr = state;
        GoToClickListener.handleClick(
                (GoToClickListener) arr[0],
                (View) arr[1],
                (JoinPoint) arr[2]
        );

        return null;
    }
}
