package app.ads;

import android.view.View;

import ui.screens.SettingsPanel;

public class PanelTask extends BaseTask {
public PanelTask(Object[] state) {
super(state);
}

@Override
public Object run(Object[] arg) {
Object[] state = this.state;
SettingsPanel.handleClick((SettingsPanel)state[0], (View)state[1], (JoinPoint)state[2]);
return null;
}
}
