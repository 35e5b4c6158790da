/*
 * Runs a deferred control-button click by reading the stored array back as listener, view and join
 * point, then calling VideoStyleControlListener.handleClick.
 */
package com.my.target.core.ui.views.fspromo;

import android.view.View;

import app.ads.BaseTask;
import app.ads.JoinPoint;

public class VideoStyleControlClickClosure extends BaseTask {
	public VideoStyleControlClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		VideoStyleControlListener.handleClick((VideoStyleControlListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
