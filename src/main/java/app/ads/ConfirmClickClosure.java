/*
 * Unpacks the confirm listener, clicked view and join point packed by
 * ConfirmClickListener.onClick, and runs the confirm click body with them.
 */
package app.ads;

import android.view.View;

public class ConfirmClickClosure extends BaseTask {

	public ConfirmClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object listener = this.state[0];
		Object view = this.state[1];
		ConfirmClickListener
				.invokeOnClick((ConfirmClickListener) listener,
						(View) view,
						(JoinPoint) this.state[2]);
		return null;
	}
}
