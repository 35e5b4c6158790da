/*
 * Shows the weekly report's habit section. showHabits picks a banner image and two text lines from
 * the punch-day count and from whether any habits were planned, then shows up to nine habits in a
 * three-column grid. When more than nine are given, a check-more button appears. Its click
 * listener reads the stored list and adapter through the static getters and puts the full list
 * into the same adapter. The adapter is created once at inflation and reused by every later call.
 */
package health.steptracker.pedometer.free.mine.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ads.AspectManager;
import app.ads.HabitPlanAdapter2;
import app.ads.HabitPlanItem;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.WeeklyHabitsClickClosure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pro.health.steptracker.pedometer.free.R;

/**
 * 周报习惯模块
 */

public final class WeeklyReportHabitsView extends LinearLayout {
	/**
	 * Created in inflateLayout and shared by showHabits and the click listener.
	 */
	private HabitPlanAdapter2 adapter;
	/**
	 * The most recent non-null list passed to showHabits. It is null until then, and while it is
	 * null a click does nothing.
	 */
	private List<HabitPlanItem> habits;
	private HashMap findViewCache;

	public WeeklyReportHabitsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WeeklyReportHabitsView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.inflateLayout(context);
		// Must follow inflation, since the listener goes on the check-more button from the
		// inflated layout.
		this.initListeners();
	}

	private final void inflateLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.fh, this);
		final ImageView imageView = (ImageView) this.findCachedViewById(
				R.id.img_weekly_report_habits);
		// Loads the u3 drawable as the initial banner; showHabits replaces it on every call.
		Glide.with(context).load(Integer.valueOf(R.drawable.u3)).asBitmap().fitCenter()
				.placeholder(R.drawable.u3)
				.into(imageView);
		RecyclerView habitsView = (RecyclerView) this.findCachedViewById(
				R.id.rcy_weekly_report_habits);
		if (habitsView != null) {
			int spanCount = 3;
			final Context context1 = context;
			habitsView.setLayoutManager(new GridLayoutManager(context1, spanCount) {
				@Override
				public boolean canScrollVertically() {
					return false;
				}
			});
		}

		this.adapter = new HabitPlanAdapter2(context);
		HabitPlanAdapter2 habitAdapter = this.adapter;
		if (habitAdapter != null) {
			// Starts empty so the grid has an adapter before any habits are supplied.
			habitAdapter.setItems(new ArrayList<HabitPlanItem>());
		}

		RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.rcy_weekly_report_habits);
		// The grid keeps this one adapter; showHabits and the click only change its items.
		recyclerView.setAdapter(this.adapter);
	}

	public final void showHabits(int punchDays, List<HabitPlanItem> planHabits) {
		String text;
		// There are four cases: zero or fewer punch days with habits, zero or fewer with no habits
		// (grid hidden, u5 banner), 7 or more, and 1 to 6. For example, punchDays 3 takes the last
		// branch and formats R.string.xc with 3.
		if (punchDays <= 0) {
			if (planHabits != null && !planHabits.isEmpty()) {
				ImageView imageView = (ImageView) this.findCachedViewById(
						R.id.img_weekly_report_habits);
				Glide.with(this.getContext()).load(Integer.valueOf(R.drawable.u4)).asBitmap().fitCenter()
						.placeholder(R.drawable.u4).into(imageView);
				RecyclerView habitsView = (RecyclerView) this.findCachedViewById(
						R.id.rcy_weekly_report_habits);
				habitsView.setVisibility(View.VISIBLE);
				TextView recorderView = (TextView) this.findCachedViewById(
						R.id.tv_weekly_report_habits_recorder);
				if (recorderView != null) {
					Context context = this.getContext();
					// Text falls back to null if the view has no context.
					text = context != null ? context.getString(R.string.x_) : null;
					recorderView.setText(text);
				}

				TextView tipsView = (TextView) this.findCachedViewById(
						R.id.tv_weekly_report_habits_tips);
				if (tipsView != null) {
					Context context = this.getContext();
					String tips = context != null ? context.getString(R.string.xd) : null;
					tipsView.setText(tips);
				}
			} else {
				ImageView imageView = (ImageView) this.findCachedViewById(
						R.id.img_weekly_report_habits);
				Glide.with(this.getContext()).load(Integer.valueOf(R.drawable.u5)).asBitmap().fitCenter()
						.placeholder(R.drawable.u5).into(imageView);
				RecyclerView habitsView = (RecyclerView) this.findCachedViewById(
						R.id.rcy_weekly_report_habits);
				// Only this case hides the grid; every other case makes it visible again.
				habitsView.setVisibility(View.GONE);
				TextView recorderView = (TextView) this.findCachedViewById(
						R.id.tv_weekly_report_habits_recorder);
				if (recorderView != null) {
					Context context = this.getContext();
					text = context != null ? context.getString(R.string.x9) : null;
					recorderView.setText(text);
				}

				TextView tipsView = (TextView) this.findCachedViewById(
						R.id.tv_weekly_report_habits_tips);
				if (tipsView != null) {
					Context context = this.getContext();
					text = context != null ? context.getString(R.string.xb) : null;
					tipsView.setText(text);
				}
			}
		} else if (punchDays >= 7) {
			ImageView imageView = (ImageView) this.findCachedViewById(
					R.id.img_weekly_report_habits);
			Glide.with(this.getContext()).load(Integer.valueOf(R.drawable.u3)).asBitmap().fitCenter()
					.placeholder(R.drawable.u3)
					.into(imageView);
			RecyclerView habitsView = (RecyclerView) this.findCachedViewById(
					R.id.rcy_weekly_report_habits);
			habitsView.setVisibility(View.VISIBLE);
			TextView recorderView = (TextView) this.findCachedViewById(R.id.tv_weekly_report_habits_recorder);
			if (recorderView != null) {
				Context context = this.getContext();
				text = context != null ? context.getString(R.string.x8) : null;
				recorderView.setText(text);
			}

			TextView tipsView = (TextView) this.findCachedViewById(R.id.tv_weekly_report_habits_tips);
			if (tipsView != null) {
				Context context = this.getContext();
				text = context != null ? context.getString(R.string.xa) : null;
				tipsView.setText(text);
			}
		} else {
			ImageView imageView = (ImageView) this.findCachedViewById(
					R.id.img_weekly_report_habits);
			Glide.with(this.getContext()).load(Integer.valueOf(R.drawable.u4)).asBitmap().fitCenter()
					.placeholder(R.drawable.u4).into(imageView);
			RecyclerView habitsView = (RecyclerView) this.findCachedViewById(
					R.id.rcy_weekly_report_habits);
			habitsView.setVisibility(View.VISIBLE);
			TextView recorderView = (TextView) this.findCachedViewById(
					R.id.tv_weekly_report_habits_recorder);
			if (recorderView != null) {
				Context context = this.getContext();
				text = context != null ? context.getString(R.string.x_) : null;
				recorderView.setText(text);
			}

			TextView tipsView = (TextView) this.findCachedViewById(R.id.tv_weekly_report_habits_tips);
			if (tipsView != null) {
				Context context = this.getContext();
				// Only this case passes punchDays into the tip string.
				String tips = context != null ? context.getString(R.string.xc, Integer.valueOf(punchDays)) : null;
				tipsView.setText(tips);
			}
		}

		// A null list leaves the stored habits and the adapter contents as they were, though the
		// banner and texts above are still updated.
		if (planHabits != null) {
			this.habits = planHabits;
			// Only the first nine are shown until check more is clicked. For example, 12 habits
			// show items 0 to 8 plus the button. subList is a view backed by planHabits, not a
			// copy.
			if (planHabits.size() > 9) {
				ImageView checkMoreView = (ImageView) this.findCachedViewById(R.id.check_more_habits);
				checkMoreView.setVisibility(View.VISIBLE);
				HabitPlanAdapter2 habitAdapter = this.adapter;
				if (habitAdapter != null) {
					habitAdapter.setItems(planHabits.subList(0, 9));
				}
			} else {
				ImageView checkMoreView = (ImageView) this.findCachedViewById(R.id.check_more_habits);
				checkMoreView.setVisibility(8);
				HabitPlanAdapter2 habitAdapter = this.adapter;
				if (habitAdapter != null) {
					habitAdapter.setItems(planHabits);
				}
			}

			HabitPlanAdapter2 habitAdapter = this.adapter;
			if (habitAdapter != null) {
				// Refreshes the grid after setItems in both branches.
				habitAdapter.notifyDataSetChanged();
			}
		}

	}

	/**
	 * Attaches the check-more handler. The listener keeps a reference to this view so it can reach
	 * the view's habits and adapter.
	 */
	private final void initListeners() {
		((ImageView) this.findCachedViewById(R.id.check_more_habits)).setOnClickListener(new WeeklyReportHabitsView.CheckMoreClickListener(this));
	}

	public View findCachedViewById(int id) {
		if (this.findViewCache == null) {
			this.findViewCache = new HashMap();
		}

		View view = (View) this.findViewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this.findViewCache.put(id, view);
		}

		return view;
	}

	/**
	 * The static accessors let the nested listener read the private habits and adapter fields.
	 */
	public static final List<HabitPlanItem> getHabits(WeeklyReportHabitsView habitsView) {
		return habitsView.habits;
	}

	public static final HabitPlanAdapter2 getAdapter(WeeklyReportHabitsView habitsView) {
		return habitsView.adapter;
	}

	public static final class CheckMoreClickListener implements View.OnClickListener {
		/**
		 * Built once when the class loads and reused for every click's join point.
		 */
		private static JoinPoint.StaticPart joinPointStaticPart = null;
		final WeeklyReportHabitsView habitsView;

		static {
			// Runs when the class is initialized, so joinPointStaticPart is set before any
			// onClick.
			createJoinPoints();
		}

		/**
		 * Holds the outer view whose stored habits and adapter the click acts on.
		 */
		CheckMoreClickListener(WeeklyReportHabitsView outer) {
			this.habitsView = outer;
		}

		private static void createJoinPoints() {
			JoinPointFactory factory = new JoinPointFactory("WeeklyReportHabitsView.kt",
					WeeklyReportHabitsView.CheckMoreClickListener.class);
			joinPointStaticPart = factory.makeStaticPart("method-execution",
					factory.makeMethodSignature("11", "onClick",
							"health.steptracker.pedometer.free.mine.view.widget.WeeklyReportHabitsView$initListeners$1",
							"android.view.View", "it", "", "void"), 111);
		}

		// Shows every habit and hides the "check more" button
		public static final void handleCheckMoreClick(WeeklyReportHabitsView.CheckMoreClickListener listener,
				View view, JoinPoint joinPoint) {
			// If no list has been stored yet, the click changes nothing and the button stays
			// visible.
			if (WeeklyReportHabitsView.getHabits(listener.habitsView) != null) {
				HabitPlanAdapter2 habitAdapter = WeeklyReportHabitsView.getAdapter(listener.habitsView);
				if (habitAdapter != null) {
					// Replaces the nine-item slice with the whole stored list.
					habitAdapter.setItems(WeeklyReportHabitsView.getHabits(listener.habitsView));
				}

				HabitPlanAdapter2 refreshAdapter = WeeklyReportHabitsView.getAdapter(listener.habitsView);
				if (refreshAdapter != null) {
					refreshAdapter.notifyDataSetChanged();
				}

				ImageView checkMoreView = (ImageView) listener.habitsView.findCachedViewById(R.id.check_more_habits);
				checkMoreView.setVisibility(View.GONE);
			}

		}

		// The click is routed through AspectManager, which runs handleCheckMoreClick via the closure
		@Override
		public final void onClick(View view) {
			// Pairs the fixed static part with this listener and the clicked view for this one
			// click.
			JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointStaticPart,
					this, this, view);
			AspectManager aspectManager = AspectManager.getInstance();
			// Listener, view and join point go into the array in the same order as the parameters
			// of handleCheckMoreClick.
			Object[] args = new Object[]{this, view, joinPoint};
			aspectManager.hookViewClick((new WeeklyHabitsClickClosure(args)).linkClosureAndJoinPoint(69648));
		}
	}
}
