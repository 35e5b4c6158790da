/*
 * Holds a captured argument array whose run forwards the listener, view and join point to
 * ThanksPopupListener.onThanksOkClick, returning null.
 */
package app.ads;

import android.view.View;

import app.components.ThanksPopupListener;

public class ClickTask extends BaseTask {
public ClickTask(Object[] state) {
super(state);
}

@Override
public Object run(Object[] arg) {
Object[] state = this.state;
ThanksPopupListener.onThanksOkClick((ThanksPopupListener)state[0], (View)state[1], (JoinPoint)state[2]);
return null;
}
}
