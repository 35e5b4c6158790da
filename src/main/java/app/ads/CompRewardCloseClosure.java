package app.ads;

import android.view.View;

public class CompRewardCloseClosure extends BaseTask {

	public CompRewardCloseClosure(Object[] args) {
		super(args);
	}

	/**
	 * Ignores args; unpacks listener, view and join point in the order CompRewardCloseClickListener.onClick
	 * packed them.
	 */
	@Override
	public Object run(Object[] args) {
		Object listener = this.state[0];
		Object view = this.state[1];
		CompRewardCloseClickListener
				.invokeOnClick((CompRewardCloseClickListener) listener,
						(View) view,
						(JoinPoint) this.state[2]);
		return null;
	}
}
