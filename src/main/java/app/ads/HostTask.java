/*
 * Holds a captured argument array whose run forwards the listener, view and join point to
 * SettingsActivity$CommonDialogListener.handleClick, then returns null.
 */
package app.ads;

import android.view.View;

import app.components.SettingsActivity$CommonDialogListener;

public class HostTask extends BaseTask {
public HostTask(Object[] state) {
super(state);
}

@Override
public Object run(Object[] arg) {
Object[] state = this.state;
SettingsActivity$CommonDialogListener.handleClick((SettingsActivity$CommonDialogListener)state[0], (View)state[1], (JoinPoint)state[2]);
return null;
}
}
