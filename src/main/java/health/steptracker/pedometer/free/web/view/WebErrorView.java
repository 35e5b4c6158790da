/*
 * Error screen for web content that inflates layout ib and exposes two optional callbacks: onClose
 * for the imgv_back image and onRetry for the tv_retry text. Click listeners are set at
 * construction and again on every attach, while detaching clears both callbacks and both
 * listeners. A host that reattaches the view must therefore set the callbacks again. Child views
 * come from an id cache.
 */
package health.steptracker.pedometer.free.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebErrorView extends ConstraintLayout {
	private HashMap viewCache;
	private Function0<Unit> onClose;
	private Function0<Unit> onRetry;

	/**
	 * Bit 2 of mask nulls attributeSet and bit 4 zeroes defStyle; the one-argument constructor
	 * passes 6 and the two-argument one passes 4.
	 */
	public WebErrorView(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker constructorMarker) {
		this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
	}

	public WebErrorView(Context context) {
		this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
	}

	public WebErrorView(Context context, AttributeSet attrSet) {
		this(context, attrSet, 0, 4, (DefaultConstructorMarker) null);
	}

	public WebErrorView(Context context, AttributeSet attrSet, int defStyle) {
		super(context, attrSet, defStyle);
		Intrinsics.checkNotNullParameter(context, "context");
		View.inflate(context, R.layout.ib, (ViewGroup) this);
		// The null checks in setClickListeners skip an absent view, so a layout without either id
		// leaves that action unwired.
		this.setClickListeners();
	}

	private void setClickListeners() {
		ImageView imageView = (ImageView) findCachedView(R.id.imgv_back);
		if (imageView != null) {
			imageView.setOnClickListener((OnClickListener) new WebErrorView$1(this));
		}
		TextView textView = (TextView) findCachedView(R.id.tv_retry);
		if (textView != null) {
			textView.setOnClickListener((OnClickListener) new WebErrorView$2(this));
		}
	}

	public final Function0<Unit> getOnClose() {
		return (Function0<Unit>) this.onClose;
	}

	public final void setOnClose(Function0<Unit> function) {
		this.onClose = function;
	}

	public final Function0<Unit> getOnRetry() {
		return (Function0<Unit>) this.onRetry;
	}

	public final void setOnRetry(Function0<Unit> function) {
		this.onRetry = function;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restores the listeners removed in onDetachedFromWindow; the callbacks are not restored.
		this.setClickListeners();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clearing both callbacks means a click after reattaching does nothing until the host sets
		// new ones.
		this.onRetry = (Function0<Unit>) (this.onClose = (Function0<Unit>) null);
		ImageView imageView = (ImageView) findCachedView(R.id.imgv_back);
		if (imageView != null) {
			imageView.setOnClickListener((OnClickListener) null);
		}
		TextView textView = (TextView) findCachedView(R.id.tv_retry);
		if (textView != null) {
			textView.setOnClickListener((OnClickListener) null);
		}
	}

	/**
	 * Created on first use; a null lookup is stored but treated as a miss, so findViewById runs
	 * again for that id next time.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(Integer.valueOf(id));
		if (view != null) {
			return view;
		}
		View found = findViewById(id);
		this.viewCache.put(Integer.valueOf(id), found);
		return found;
	}
}
