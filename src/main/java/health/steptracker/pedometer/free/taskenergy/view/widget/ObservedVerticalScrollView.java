/*
 * Vertical NestedScrollView that reports its scroll offset to a single OnScrollListener from three
 * places. Each touch event reports the current offset and records it in lastScrollY. Lifting the
 * finger schedules a handler that polls every 500 ms until the offset stops changing, so the
 * position where a fling settles is reported. In between, onScrollChanged reports only moves of
 * more than 30 pixels from the last recorded offset.
 */
package health.steptracker.pedometer.free.taskenergy.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ObservedVerticalScrollView extends NestedScrollView {
	/**
	 * Written by touch events and by the polling handler; onScrollChanged compares against it but
	 * never updates it.
	 */
	private int lastScrollY;
	private OnScrollListener scrollListener;

	// Polls the scroll position until it stops changing, reporting each value
	@SuppressLint({"HandlerLeak"})
	private final Handler scrollHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			Intrinsics.checkNotNullParameter(message, "msg");
			int scrollY = ObservedVerticalScrollView.this.getScrollY();
			// Polling reschedules only while the offset differs from the previous reading. One
			// unchanged reading ends the chain, yet that final reading is still reported, e.g.
			// readings 650 then 650 report twice and stop.
			if (ObservedVerticalScrollView.this.lastScrollY != scrollY) {
				ObservedVerticalScrollView.this.lastScrollY = scrollY;
				sendMessageDelayed(obtainMessage(), 500);
			}
			if (ObservedVerticalScrollView.this.scrollListener != null) {
				OnScrollListener listener = ObservedVerticalScrollView.this.scrollListener;
				if (listener != null) {
					listener.onScroll(scrollY);
				}
			}
		}
	};

	public interface OnScrollListener {
		void onScroll(int scrollY);
	}

	/**
	 * Bit 2 of mask nulls attributeSet and bit 4 zeroes defStyle; the one-argument constructor
	 * passes 6 to get both defaults, the two-argument one passes 4 for defStyle only.
	 */
	public ObservedVerticalScrollView(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker constructorMarker) {
		this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
	}

	public ObservedVerticalScrollView(Context context) {
		this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
	}

	public ObservedVerticalScrollView(Context context, AttributeSet attrSet) {
		this(context, attrSet, 0, 4, (DefaultConstructorMarker) null);
	}

	public ObservedVerticalScrollView(Context context, AttributeSet attrSet, int defStyle) {
		super(context, attrSet, defStyle);
		Intrinsics.checkNotNullParameter(context, "context");
	}

	@Override
	public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
		super.onScrollChanged(left, top, oldLeft, oldTop);
		int scrollY = getScrollY();
		// Example: with lastScrollY at 100, an offset of 131 is reported and 130 is not.
		if (Math.abs(this.lastScrollY - scrollY) > 30) {
			OnScrollListener onScrollListener = this.scrollListener;
			if (onScrollListener != null && onScrollListener != null) {
				onScrollListener.onScroll(scrollY);
			}
		}
	}

	public final void setOnScrollListener(OnScrollListener onScrollListener) {
		Intrinsics.checkNotNullParameter(onScrollListener, "onScrollListener");
		this.scrollListener = onScrollListener;
	}

	@Override
	@SuppressLint({"ClickableViewAccessibility"})
	public boolean onTouchEvent(MotionEvent motionEvent) {
		Intrinsics.checkNotNullParameter(motionEvent, "ev");
		if (this.scrollListener != null) {
			this.lastScrollY = getScrollY();
			OnScrollListener onScrollListener = this.scrollListener;
			if (onScrollListener != null) {
				onScrollListener.onScroll(this.lastScrollY);
			}
		}
		// Lifting the finger starts the 500 ms polling that follows a
		// fling until it settles.
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			// handleMessage ignores the message code, so any queued message triggers a poll, and
			// each ACTION_UP queues another one.
			this.scrollHandler.sendEmptyMessageDelayed(1001, 500);
		}
		return super.onTouchEvent(motionEvent);
	}
}
