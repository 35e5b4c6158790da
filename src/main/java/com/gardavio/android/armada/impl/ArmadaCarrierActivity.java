package com.gardavio.android.armada.impl;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.ads.AdActivityBase;
import app.ads.AdDataStore;
import app.ads.AdSdk;
import app.ads.EmbeddedAd;
import app.ads.EventReporter3;
import app.ads.EventTracker;
import app.ads.MissingValueException;
import app.ads.sdk.core.R;
import app.ads.ResourceSet;
import app.ads.ScrollCallback;
import app.ads.AdLayoutManager;
import app.ads.ConfirmResourceSet;
import app.ads.DefaultResourceSet;
import app.ads.PosterResourceSet;
import app.ads.TextResourceSet;
import app.ads.ShimmerAdView;
import app.ads.StringDecryptor;
import app.ads.StringUtils;
import app.ads.ThemeResources;
import app.ads.VisibilityCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ArmadaCarrierActivity extends AdActivityBase {

	static {
		adIdExtraKey = StringDecryptor.decryptString("");
		typeExtraKey = StringDecryptor.decryptString("");
		maxReportCount = 2;
	}

	public static final Companion Companion = new Companion(null);
	private static String adIdExtraKey = StringDecryptor.decryptString("");
	private static String typeExtraKey = StringDecryptor.decryptString("");
	private int resumeCount;
	private int pauseCount;
	private int reportCount;
	private Boolean lastForeground;
	private static int maxReportCount = 2;
	private ScrollCallback currentAd;

	public static final String getAdIdExtraKey() {
		return adIdExtraKey;
	}

	public static final String getTypeExtraKey() {
		return typeExtraKey;
	}

	public static final void reportActionFrom(
			final ArmadaCarrierActivity handler, final String action) {
		handler.sendAction(action);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_embedded_popup);

		final long adId = getIntent().getLongExtra(Companion.getAdIdExtraKey(), 0L);
		final AdLayoutManager engine = AdSdk.Companion.getSdkEngine();
		final AdDataStore adDataStore = engine != null ? engine.getAdDataStore() : null;
		if (adDataStore == null) {
			finish();
			return;
		}

		this.currentAd = (ScrollCallback) adDataStore.getSession(adId);

		if (this.currentAd != null && this.currentAd.isScrolling()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		}

		final View adView = findViewById(R.id.ad);
		if (adView == null) throw new MissingValueException(StringDecryptor.decryptString(""));
		final RelativeLayout adLayout = (RelativeLayout) adView;
		final View closeView = findViewById(R.id.close);

		final String action;
		if (this.currentAd != null && this.currentAd instanceof EmbeddedAd) {
			ShimmerAdView shimmerAdView;
			final ResourceSet resourceSet;
			final String type = getIntent().getStringExtra(Companion.getTypeExtraKey());
			if (StringUtils.equals(StringDecryptor.decryptString(""), type, true)) {
				action = StringDecryptor.decryptString("");
				resourceSet = new PosterResourceSet(this);
			} else if (StringUtils.equals(StringDecryptor.decryptString(""), type, true)) {
				action = StringDecryptor.decryptString("");
				resourceSet = new ConfirmResourceSet(this);
			} else if (StringUtils.equals(StringDecryptor.decryptString(""), type, true)) {
				action = StringDecryptor.decryptString("");
				resourceSet = new TextResourceSet(this);
				if (closeView != null) closeView.setVisibility(View.GONE);
			} else if (!StringUtils.equals(StringDecryptor.decryptString(""), type, true) && adDataStore.isShowing(this.currentAd.getSessionId())) {
				action = StringDecryptor.decryptString("");
				resourceSet = new ThemeResources(this);
			} else {
				action = StringDecryptor.decryptString("");
				resourceSet = new DefaultResourceSet(this);
				if (closeView != null) closeView.setVisibility(View.GONE);
			}

			final AdLayoutManager skinEngine = AdSdk.Companion.getSdkEngine();
			shimmerAdView = skinEngine != null ? skinEngine.createSkin(resourceSet) : null;

			if (shimmerAdView != null) {
				shimmerAdView.bindEmbeddedAd((EmbeddedAd) this.currentAd, action);
				final View skinView = shimmerAdView.getView();
				skinView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				adLayout.addView(skinView);

				View view = skinView.findViewWithTag(StringDecryptor.decryptString(""));
				if (view != null) view.setOnClickListener(new ButtonCloseListener(this, action));
				if (closeView != null) closeView.setOnClickListener(new TagCloseListener(this, action));
			}

		} else {
			if (this.currentAd != null && this.currentAd instanceof VisibilityCallback) {
				final VisibilityCallback ad = (VisibilityCallback) this.currentAd;
				final FrameLayout container = new FrameLayout(this);
				container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				adLayout.addView(container);
				ad.onAttach(container);

				if (closeView != null) closeView.setOnClickListener(new DefaultCloseListener(this));
			} else {
				finish();
			}
		}

		EventReporter3 tracker = getTracker();
		if (tracker != null) {
			String name = ArmadaCarrierActivity.class.getSimpleName();
			Intrinsics.checkNotNull(name, StringDecryptor.decryptString(""));
			tracker.setSource(name);
		}
	}

	private final void sendAction(final String action) {
		EventReporter3 tracker = getTracker();
		if (tracker != null) tracker.markClosed();

		if (AdSdk.Companion.getAnalytics() != null) {
			final Map<String, Object> params = new HashMap<String, Object>();
			if (this.currentAd != null) {
				final Integer id = this.currentAd.getSessionId();
				if (id != null) params.put(StringDecryptor.decryptString(""), id);
			}
			params.put(StringDecryptor.decryptString(""), action);
			final EventTracker analytics = AdSdk.Companion.getAnalytics();
			if (analytics != null) {
				analytics.trackError(StringDecryptor.decryptString(""), params);
			}
		}
	}

	private final void setAdForeground(final boolean foreground) {
		if (this.currentAd != null && this.currentAd instanceof VisibilityCallback) {
			final VisibilityCallback ad = (VisibilityCallback) this.currentAd;
			if (foreground) {
				if (ad != null) ad.onShow();
			} else {
				if (ad != null) ad.onHide();
			}
		}
	}

	// Reports whether this activity is listed among the recent tasks, only when that state changes
	private final void reportTaskState(final String action, final int state) {
		final ActivityManager am = (ActivityManager) getSystemService(StringDecryptor.decryptString(""));
		if (am == null || this.reportCount >= maxReportCount || this.currentAd == null) return;

		List<ActivityManager.RecentTaskInfo> tasks = null;
		try {
			tasks = am.getRecentTasks(10, ActivityManager.RECENT_IGNORE_UNAVAILABLE);
		} catch(SecurityException e) {
			e.printStackTrace();
		}
		if (tasks == null) return;

		boolean foreground = false;
		for (ActivityManager.RecentTaskInfo taskInfo : tasks) {
			final ComponentName componentName = taskInfo.baseIntent != null? taskInfo.baseIntent.getComponent() : null;
			if (componentName != null && StringUtils.equals(componentName.getClassName(),getClass().getName(), true)) {
				foreground = true;
				break;
			}
		}

		if (AdSdk.Companion.getAnalytics() != null && (this.lastForeground == null || !Intrinsics.areEqual(foreground, this.lastForeground))) {
			final Map<String, Object> params = new HashMap<String, Object>();
			params.put(StringDecryptor.decryptString(""), Build.VERSION.SDK_INT);
			params.put(StringDecryptor.decryptString(""), Build.MANUFACTURER);
			params.put(StringDecryptor.decryptString(""), Build.MODEL);
			params.put(StringDecryptor.decryptString(""), Build.BRAND);
			params.put(StringDecryptor.decryptString(""), Build.BOARD);
			params.put(StringDecryptor.decryptString(""), foreground);
			params.put(StringDecryptor.decryptString(""), action);
			params.put(StringDecryptor.decryptString(""), state);

			if (this.currentAd != null) {
				final Integer id = this.currentAd.getSessionId();
				if (id != null) params.put(StringDecryptor.decryptString(""), id);
			}
			final EventTracker analytics = AdSdk.Companion.getAnalytics();
			if (analytics != null) {
				analytics.trackError(StringDecryptor.decryptString(""), params);
			}
			this.lastForeground = foreground;
			this.reportCount++;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.setAdForeground(true);
		this.reportTaskState(StringDecryptor.decryptString(""), this.resumeCount);
		++this.resumeCount;
	}


	@Override
	protected void onPause() {
		super.onPause();
		this.setAdForeground(false);
		this.reportTaskState(StringDecryptor.decryptString(""), this.pauseCount);
		++this.pauseCount;
	}

	@Override
	public void onBackPressed() {
		try {
			super.onBackPressed();
		} catch (IllegalStateException e) {
			//Ignore
		}
	}

	@Override
	public void finish() {
		super.finish();
		if (this.currentAd != null) this.currentAd.onShown();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.currentAd != null) this.currentAd.stop();
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(final DefaultConstructorMarker marker) {
			this();
		}

		public final String getAdIdExtraKey() {
			return ArmadaCarrierActivity.getAdIdExtraKey();
		}

		public final String getTypeExtraKey() {
			return ArmadaCarrierActivity.getTypeExtraKey();
		}
	}
}
