/*
 * Holds a captured argument array whose run forwards the fragment, view and join point to
 * MineFragment.handleClick, returning null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.mine.view.MineFragment;

public class MineTask extends BaseTask {
public MineTask(Object[] state) {
super(state);
}

@Override
public Object run(Object[] arg) {
Object[] state = this.state;
MineFragment.handleClick((MineFragment)state[0], (View)state[1], (JoinPoint)state[2]);
return null;
}
}
