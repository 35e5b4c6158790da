package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.DrinkClickListener;

public class MainV2FragmentDrinkTask extends BaseTask {
    public MainV2FragmentDrinkTask(Object[] prms) {
        super(prms);
    }

    @Override
    public Object run(Object[] params) {

        Object[] arr = state;
        DrinkClickListener.onDrinkClick(
                (DrinkClickListener) arr[0],
                (View) arr[1],
                (JoinPoint) arr[2]
        );

        return null;
    }
}
