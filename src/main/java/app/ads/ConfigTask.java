/*
 * Holds a captured argument array whose run forwards the listener, view and join point to
 * HelpfulListener.onHelpfulClick, returning null.
 */
package app.ads;

import android.view.View;

import app.components.HelpfulListener;

public class ConfigTask extends BaseTask {
public ConfigTask(Object[] state) {
super(state);
}

@Override
public Object run(Object[] arg) {
Object[] state = this.state;
HelpfulListener.onHelpfulClick((HelpfulListener)state[0], (View)state[1], (JoinPoint)state[2]);
return null;
}
}
