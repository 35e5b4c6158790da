package com.gardavio.android.armada.impl;

import android.view.View;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StringDecryptor;
import app.ads.TagCloseClickTask;

public final class TagCloseListener implements View.OnClickListener {

	private static JoinPoint.StaticPart joinPoint = null;
	final ArmadaCarrierActivity activity;
	final String action;

	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		JoinPointFactory factory = new JoinPointFactory(StringDecryptor.decryptString(""), TagCloseListener.class);
		joinPoint = factory.makeJoinPointSignature(StringDecryptor.decryptString("")
			, factory.makeMethodSignature(StringDecryptor.decryptString(""), StringDecryptor.decryptString("")
						, StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), "", StringDecryptor.decryptString(""))
			, 86);
	}


	TagCloseListener(final ArmadaCarrierActivity handler, final String action) {
		this.activity = handler;
		this.action = action;
	}


	public static final void onClickAdvice(final TagCloseListener handler, final View v,
			final JoinPoint joinPoint) {
		ArmadaCarrierActivity.reportActionFrom(handler.activity, handler.action);
		handler.activity.finish();
	}

	@Override
	public final void onClick(final View v) {
		final JoinPoint joinPoint = JoinPointFactory.createJoinPoint(TagCloseListener.joinPoint, this, this, v);
		AspectManager.getInstance().hookViewClick(new TagCloseClickTask(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
	}
}
