package com.my.target.core.ui.views.fspromo;

import android.view.View;

import app.ads.BaseTask;
import app.ads.JoinPoint;

public class VideoStyleClickClosure extends BaseTask {
	public VideoStyleClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Casts by position, so VideoStyleClickListener.onClick must keep the order listener,
		// view, joinPoint.
		VideoStyleClickListener.handleClick((VideoStyleClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
