/*
 * Hands a main-screen click to MainDialogAltClickListener.showMainDialog, passing the listener,
 * view and join point stored in state at indexes 0, 1 and 2.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.MainDialogAltClickListener;

public class MainV2BindTask extends BaseTask {

    public MainV2BindTask(Object[] objArgs) {
        super(objArgs);
    }

    @Override
    public Object run(Object[] objArgs) {

        Object[] objectArray = this.state;

        MainDialogAltClickListener.showMainDialog(
            (MainDialogAltClickListener)objectArray[0], (View)objectArray[1],
            (JoinPoint)objectArray[2]);

        return null;
    }
}
