/*
 * Holds a captured argument array whose run forwards the activity, view and join point to
 * SettingsActivity.handleClick, returning null.
 */
package app.ads;

import android.view.View;

import app.components.SettingsActivity;

public class PanelTask extends BaseTask {
public PanelTask(Object[] state) {
super(state);
}

@Override
public Object run(Object[] arg) {
Object[] state = this.state;
SettingsActivity.handleClick((SettingsActivity)state[0], (View)state[1], (JoinPoint)state[2]);
return null;
}
}
