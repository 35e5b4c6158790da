/*
 * When run, casts its state to listener, view and join point and passes them to
 * BackClickListener.onBackClick; run's own arguments are ignored.
 */
package app.ads;

import android.view.View;

import com.android.cms.ads.activity.BackClickListener;

public class ScreenClickClosure extends BaseTask {


	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		BackClickListener.onBackClick((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}


	public ScreenClickClosure(Object[] state) {
		super(state);
	}
}
