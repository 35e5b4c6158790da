package app.ads;

import android.view.View;

import app.screens.ScreenClickListener;

public class ScreenClickClosure extends BaseTask {


	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ScreenClickListener.handleClick((ScreenClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}


	public ScreenClickClosure(Object[] state) {
		super(state);
	}
}
