/*
 * Holds a captured argument array whose run forwards the listener, view and join point to
 * AchieveGainedBackClickListener.onBackClickAdvice, then returns null.
 */
package app.ads;

import android.view.View;

import app.components.AchieveGainedBackClickListener;

public class DetailBackTask extends BaseTask {
public DetailBackTask(Object[] state) {
super(state);
}

@Override
public Object run(Object[] arg) {
Object[] state = this.state;
AchieveGainedBackClickListener.onBackClickAdvice((AchieveGainedBackClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
return null;
}
}
