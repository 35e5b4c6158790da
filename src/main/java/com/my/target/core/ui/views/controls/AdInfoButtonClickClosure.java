/*
 * Runs a deferred AdInfoButton click by reading the stored array back as button, view and join
 * point, the order onClick builds it in, and calling handleClick.
 */
package com.my.target.core.ui.views.controls;

import android.view.View;

import app.ads.BaseTask;
import app.ads.JoinPoint;

public class AdInfoButtonClickClosure extends BaseTask {
	public AdInfoButtonClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		com.my.target.core.ui.views.controls.AdInfoButton.handleClick((com.my.target.core.ui.views.controls.AdInfoButton)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
