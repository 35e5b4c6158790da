/*
 * Hands a double-reward click on the daily sign dialog to its static handler, passing the
 * listener, clicked view and join point stored in state in that order.
 */
package app.ads;

import android.view.View;

import app.components.DailySignDialogActivity.DoubleRewardClickListener;

public class ViewActionTaskB2 extends BaseTask {

    public ViewActionTaskB2(Object[] objArgs) {
        super(objArgs);
    }

    @Override
    public Object run(Object[] objArgs) {

        Object[] objectArray = this.state;

        DoubleRewardClickListener.handleDoubleRewardClick(
            (DoubleRewardClickListener)objectArray[0],
            (View)objectArray[1], (JoinPoint)objectArray[2]);

        return null;
    }
}
