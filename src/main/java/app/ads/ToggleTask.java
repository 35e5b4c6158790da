/*
 * Holds a captured argument array and, on run, forwards its slots to
 * SettingsActivity$NotificationSwitchListener.handleCheckedChange, returning null.
 */
package app.ads;

import android.widget.CompoundButton;

import app.components.SettingsActivity$NotificationSwitchListener;

public class ToggleTask extends BaseTask {
public ToggleTask(Object[] state) {
super(state);
}

@Override
public Object run(Object[] arg) {
Object[] state = this.state;
// Slot 2 holds the checked flag as an object, so ArgUnboxer converts it before the call.
SettingsActivity$NotificationSwitchListener.handleCheckedChange((SettingsActivity$NotificationSwitchListener)state[0], (CompoundButton)state[1], ArgUnboxer.unbox(state[2]), (JoinPoint)state[3]);
return null;
}
}
