package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.widget.HomeEnergyBubbleView;

public class HomeEnergyBubbleTask extends BaseTask {
    public HomeEnergyBubbleTask(Object[] prms) {
        super(prms);
    }

    @Override
    public Object run(Object[] params) {

        Object[] arr = state;
        HomeEnergyBubbleView.handleClick(
                (HomeEnergyBubbleView) arr[0],
                (View) arr[1],
                (JoinPoint) arr[2]
        );

        return null;
    }
}
