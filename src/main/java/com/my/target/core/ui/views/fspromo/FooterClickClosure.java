/*
 * Runs a deferred footer click by reading the stored array back as listener, view and join point,
 * then calling FooterClickListener.handleClick.
 */
package com.my.target.core.ui.views.fspromo;

import android.view.View;

import app.ads.BaseTask;
import app.ads.JoinPoint;

public class FooterClickClosure extends BaseTask {
	public FooterClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		FooterClickListener.handleClick((FooterClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
