/*
 * Task list item whose layout is picked once, at construction, by a type string, and whose content
 * is filled from a generic task bean. setTaskBean stores the bean and binds it: consume items get
 * only a drawable, while health rewards get an image, a title, reward coins and a struck-through
 * dollar price. A click anywhere on the item goes through MissionConsumeTaskItemView$1, which
 * reads the callback and the bean back through the getters. Child views are looked up through a
 * per-instance id cache.
 */
package health.steptracker.pedometer.free.taskenergy.view.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;
import app.ads.TextFormats;
import kotlin.Unit;

import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyConsumeItem;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyHealthRewards;
import health.steptracker.pedometer.free.widget.RoundCornerImgView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 两种样式
 * 1.健康奖励（health_rewards）（有价格）
 * 2.其他任务（无价格）
 */
public final class MissionConsumeTaskItemView<T> extends FrameLayout {

	public static final Companion Companion = new Companion(null);
	private HashMap viewCache;
	private Function1<? super T, Unit> taskClickCallback;
	private T taskBean;

	/**
	 * Fills in defaults: bit 4 of mask replaces attrSet with null and bit 8 replaces defStyle with
	 * 0, so mask 12 gives (ctx, type, null, 0) whatever was passed.
	 */
	public MissionConsumeTaskItemView(Context context, String type, AttributeSet attrSet, int defStyle, int mask, DefaultConstructorMarker constructorMarker) {
		this(context, type, (mask & 4) != 0 ? (AttributeSet) null : attrSet, (mask & 8) != 0 ? 0 : defStyle);
	}

	public MissionConsumeTaskItemView(Context ctx, String type, AttributeSet attrSet, int defStyle) {
		super(ctx, attrSet, defStyle);
		Intrinsics.checkNotNullParameter(ctx, "ctx");
		// Only the exact string "health_rewards" inflates layout de; any other value, null
		// included, inflates dh, and the choice cannot change later because inflation happens only
		// here.
		if (TextUtils.equals(type, "health_rewards")) {
			View.inflate(getContext(), R.layout.de, (ViewGroup) this);
		} else {
			View.inflate(getContext(), R.layout.dh, (ViewGroup) this);
		}
		// The listener keeps this view and reads the callback and bean only when clicked, so both
		// can be set after construction.
		setOnClickListener((OnClickListener) new MissionConsumeTaskItemView$1(this));
	}

	public final Function1<T, Unit> getTaskClickCallback() {
		return (Function1<T, Unit>) this.taskClickCallback;
	}

	public final void setTaskClickCallback(Function1<? super T, Unit> function) {
		this.taskClickCallback = function;
	}

	public final T getTaskBean() {
		return this.taskBean;
	}

	public final void setTaskBean(T t) {
		// The bean is stored before any type check, so null or an unrecognized type is still
		// handed to the click callback but changes nothing on screen.
		this.taskBean = t;
		if (t != null) {
			if (t instanceof TaskEnergyConsumeItem) {
				Glide.with(getContext()).load(Integer.valueOf(((TaskEnergyConsumeItem) t).getResId())).into((ImageView) MissionConsumeTaskItemView.this.findCachedView(R.id.iv_task_item));
			}
			if (t instanceof TaskEnergyHealthRewards) {
				Glide.with(getContext()).load(((TaskEnergyHealthRewards) t).getImgUrl()).into((RoundCornerImgView) findCachedView(R.id.iv_task_content));
				TextView textView = (TextView) findCachedView(R.id.tv_task_title);
				// Each checkNotNullExpressionValue throws when the id is absent from the inflated
				// layout, so a reward bean binds only on a layout that has these views.
				Intrinsics.checkNotNullExpressionValue(textView, "tv_task_title");
				textView.setText(((TaskEnergyHealthRewards) t).getTitle());
				TextView textView2 = (TextView) findCachedView(R.id.tv_task_energy);
				Intrinsics.checkNotNullExpressionValue(textView2, "tv_task_energy");
				textView2.setText(TextFormats.formatInteger(((TaskEnergyHealthRewards) t).getRewardCoins()));
				TextView textView3 = (TextView) findCachedView(R.id.tv_task_price);
				Intrinsics.checkNotNullExpressionValue(textView3, "tv_task_price");
				textView3.setVisibility(View.VISIBLE);
				TextView textView4 = (TextView) findCachedView(R.id.tv_task_price);
				Intrinsics.checkNotNullExpressionValue(textView4, "tv_task_price");
				StringBuilder sb = new StringBuilder();
				sb.append('$');
				// The price is appended after a literal dollar sign, e.g. a price of 5 shows "$5".
				sb.append(((TaskEnergyHealthRewards) t).getPrice());
				textView4.setText(sb.toString());
				TextView textView5 = (TextView) findCachedView(R.id.tv_task_price);
				Intrinsics.checkNotNullExpressionValue(textView5, "tv_task_price");
				TextPaint paint = textView5.getPaint();
				Intrinsics.checkNotNullExpressionValue(paint, "tv_task_price.paint");
				// 16 is Paint.STRIKE_THRU_TEXT_FLAG; OR-ing it keeps the existing paint flags and
				// draws the price crossed out.
				paint.setFlags(paint.getFlags() | 16);
			}
		}
	}

	/**
	 * The map is created on first use; a null lookup result is stored, but since a null get counts
	 * as a miss, findViewById runs again on the next call for that id.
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

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
