/*
 * Holds a captured argument array whose run forwards the listener, view and join point to
 * JoinPointClickListener.handleClick, then returns null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.mine.view.JoinPointClickListener;

public class MineListenerTask extends BaseTask {
public MineListenerTask(Object[] state) {
super(state);
}

@Override
public Object run(Object[] arg) {
Object[] state = this.state;
JoinPointClickListener.handleClick((JoinPointClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
return null;
}
}
