package com.gardavio.android.armada.impl;

import android.view.View;

import app.ads.AspectManager;
import app.ads.ButtonCloseClickTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StringDecryptor;

public final class ButtonCloseListener implements View.OnClickListener {

	private static JoinPoint.StaticPart joinPoint = null;
	final ArmadaCarrierActivity activity;
	final String action;

	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		JoinPointFactory factory = new JoinPointFactory(StringDecryptor.decryptString(""), ButtonCloseListener.class);
		joinPoint = factory.makeJoinPointSignature(StringDecryptor.decryptString("")
			, factory.makeMethodSignature(StringDecryptor.decryptString(""), StringDecryptor.decryptString("")
						, StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), "", StringDecryptor.decryptString(""))
			, 82);
	}


	ButtonCloseListener(final ArmadaCarrierActivity handler, final String action) {
		this.activity = handler;
		this.action = action;
	}


	public static final void onClickAdvice(final ButtonCloseListener handler, final View v,
			final JoinPoint joinPoint) {
		ArmadaCarrierActivity.reportActionFrom(handler.activity, handler.action);
		handler.activity.finish();
	}

	@Override
	public final void onClick(final View v) {
		final JoinPoint joinPoint = JoinPointFactory.createJoinPoint(ButtonCloseListener.joinPoint, this, this, v);
		AspectManager.getInstance().hookViewClick(new ButtonCloseClickTask(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
	}
}
