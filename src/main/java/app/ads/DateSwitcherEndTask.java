/*
 * A task whose run ignores its argument and passes the stored listener, view and join point to
 * DateTransSwitcher$DecrementDateListener.onClick_aroundBody0.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.record.view.widget.dateswitcher.DateTransSwitcher$DecrementDateListener;

/**
 * 日期切换器监听器的切面闭包
 */
public class DateSwitcherEndTask extends BaseTask{
    public DateSwitcherEndTask(Object[] obj) {
        super(obj);
    }

    @Override
    public Object run(Object[] obj) {
        // The state must hold the listener, a View and a JoinPoint in this order, or the casts
        // throw ClassCastException.
        DateTransSwitcher$DecrementDateListener.onClick_aroundBody0((DateTransSwitcher$DecrementDateListener)this.state[0],(View)this.state[1],(JoinPoint) this.state[2]);
        return null;
    }
}
