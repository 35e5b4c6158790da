/*
 * Restores the listener, clicked view and join point from state slots 0 to 2 and passes them to
 * ReportCloseClickListener.handleClick, ignoring the run argument.
 */
package app.ads;

import android.view.View;

import app.ui.ReportCloseClickListener;

public class ReportClickClosure extends BaseTask {

	public ReportClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object listener = this.state[0];
		Object view = this.state[1];
		ReportCloseClickListener
				.handleClick((ReportCloseClickListener) listener,
						(View) view,
						(JoinPoint) this.state[2]);
		return null;
	}
}
