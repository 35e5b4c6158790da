package com.gardavio.android.armada.impl;

import android.view.View;

import app.ads.AspectManager;
import app.ads.DefaultCloseClickTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StringDecryptor;

public final class DefaultCloseListener implements View.OnClickListener {

	private static JoinPoint.StaticPart joinPoint = null;
	final ArmadaCarrierActivity activity;

	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		JoinPointFactory factory = new JoinPointFactory(StringDecryptor.decryptString(""), DefaultCloseListener.class);
		joinPoint = factory.makeJoinPointSignature(StringDecryptor.decryptString("")
			, factory.makeMethodSignature(StringDecryptor.decryptString(""), StringDecryptor.decryptString("")
						, StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), "", StringDecryptor.decryptString(""))
			, 98);
	}


	DefaultCloseListener(final ArmadaCarrierActivity handler) {
		this.activity = handler;
	}


	public static final void onClickAdvice(final DefaultCloseListener handler, final View v,
			final JoinPoint joinPoint) {
		ArmadaCarrierActivity.reportActionFrom(handler.activity, StringDecryptor.decryptString(""));
		handler.activity.finish();
	}

	@Override
	public final void onClick(final View v) {
		final JoinPoint joinPoint = JoinPointFactory.createJoinPoint(DefaultCloseListener.joinPoint, this, this, v);
		AspectManager.getInstance().hookViewClick(new DefaultCloseClickTask(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
	}
}
