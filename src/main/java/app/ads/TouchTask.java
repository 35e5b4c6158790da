/*
 * Holds a captured argument array whose run forwards the listener, view and join point to
 * NotHelpfulListener.onNotHelpfulClick, returning null.
 */
package app.ads;

import android.view.View;

import app.components.NotHelpfulListener;

public class TouchTask extends BaseTask {
public TouchTask(Object[] state) {
super(state);
}

@Override
public Object run(Object[] arg) {
Object[] state = this.state;
NotHelpfulListener.onNotHelpfulClick((NotHelpfulListener)state[0], (View)state[1], (JoinPoint)state[2]);
return null;
}
}
