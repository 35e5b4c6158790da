package app.ads;

import android.widget.CompoundButton;

import ui.screens.SettingsPanel.DrinkSwitchListener;

public class CheckTaskBinder extends BaseTask {
public CheckTaskBinder(Object[] state) {
super(state);
}

@Override
public Object run(Object[] arg) {
Object[] state = this.state;
DrinkSwitchListener.handleCheckedChange((DrinkSwitchListener)state[0], (CompoundButton)state[1], ArgUnboxer.unbox(state[2]), (JoinPoint)state[3]);
return null;
}
}
