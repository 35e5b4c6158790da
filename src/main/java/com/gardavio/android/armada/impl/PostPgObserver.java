package com.gardavio.android.armada.impl;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ads.StringDecryptor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PostPgObserver implements LifecycleObserver {

	public static final Companion Companion = new Companion(null);
	private static long pausedStaleMillis = 1000L;
	private static long staleMillis = 2000L;
	private Lifecycle lifecycle;
	private boolean paused;
	private long createTime;

	public PostPgObserver(final AppCompatActivity activity) {
		super();
		Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
		this.lifecycle = activity.getLifecycle();
		if (this.lifecycle != null) {
			this.lifecycle.addObserver(this);
		}
	}

	public final boolean isStale() {
		return System.currentTimeMillis() - this.createTime > staleMillis || this.paused && System.currentTimeMillis() - this.createTime > pausedStaleMillis;
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	public final void onActivityCreate() {
		this.createTime = System.currentTimeMillis();
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	public final void onActivityPause() {
		this.paused = true;
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public final void onActivityDestroy() {
		if (this.lifecycle != null) {
			this.lifecycle.removeObserver(this);
		}

		this.lifecycle = null;
	}

	public static final class Companion {

		private Companion() {
		}

		public Companion(final DefaultConstructorMarker marker) {
			this();
		}

	}
}
