/*
 * Holds a captured argument array whose run forwards the listener, view and join point to
 * FeedBackBackClickListener.onBackClick, returning null.
 */
package app.ads;

import android.view.View;

import app.components.FeedBackBackClickListener;

public class SwitchTask extends BaseTask {
public SwitchTask(Object[] state) {
super(state);
}

@Override
public Object run(Object[] arg) {
Object[] state = this.state;
FeedBackBackClickListener.onBackClick((FeedBackBackClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
return null;
}
}
