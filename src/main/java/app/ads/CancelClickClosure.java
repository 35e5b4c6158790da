/*
 * Unpacks the cancel listener, clicked view and join point packed by CancelClickListener.onClick,
 * and runs the cancel click body with them.
 */
package app.ads;

import android.view.View;

public class CancelClickClosure extends BaseTask {

	public CancelClickClosure(Object[] args) {
		super(args);
	}
	
	@Override
	public Object run(Object[] args) {
		Object listener = this.state[0];
		Object view = this.state[1];
		CancelClickListener
				.invokeOnClick((CancelClickListener) listener,
						(View) view,
						(JoinPoint) this.state[2]);
		return null;
	}
}
