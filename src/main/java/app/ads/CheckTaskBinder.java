/*
 * Holds a captured argument array and, on run, forwards its slots to
 * SettingsActivity$DrinkSwitchListener.handleCheckedChange, ignoring run's own argument and
 * returning null.
 */
package app.ads;

import android.widget.CompoundButton;

import app.components.SettingsActivity$DrinkSwitchListener;

public class CheckTaskBinder extends BaseTask {
public CheckTaskBinder(Object[] state) {
super(state);
}

@Override
public Object run(Object[] arg) {
Object[] state = this.state;
// Slot 2 holds the checked flag as an object, so ArgUnboxer converts it first.
SettingsActivity$DrinkSwitchListener.handleCheckedChange((SettingsActivity$DrinkSwitchListener)state[0], (CompoundButton)state[1], ArgUnboxer.unbox(state[2]), (JoinPoint)state[3]);
return null;
}
}
