package app.ads;

import android.view.View;

import ui.screens.FeedbackPanel.BackClickListener;

public class SwitchTask extends BaseTask {
public SwitchTask(Object[] state) {
super(state);
}

@Override
public Object run(Object[] arg) {
Object[] state = this.state;
BackClickListener.onBackClick((BackClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
return null;
}
}
