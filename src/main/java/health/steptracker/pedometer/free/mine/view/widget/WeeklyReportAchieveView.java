/*
 * Shows the weekly report's achievement section. With a non-empty list it hides the empty-state
 * layout, binds the achievements to a three-column grid and shows their summed count. With a null
 * or empty list it shows the empty-state layout, hides the grid and writes "0". The grid's layout
 * manager is set once at inflation, while each showGainedAchieves call creates a new adapter.
 */
package health.steptracker.pedometer.free.mine.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AchieveAdapter;

import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import pro.health.steptracker.pedometer.free.R;

/**
 * 周报成就模块
 */

public final class WeeklyReportAchieveView extends LinearLayout {
	/**
	 * Maps each view id to the view found for it. findCachedViewById creates it on first use.
	 */
	private HashMap findViewCache;

	public WeeklyReportAchieveView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WeeklyReportAchieveView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.inflateLayout(context);
	}

	private final void inflateLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.fg, this);
		// The layout manager is set only if the grid is found in the inflated layout.
		RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(
				R.id.rcy_weekly_report_achievements);
		if (recyclerView != null) {
			int spanCount = 3;
			final Context context1 = context;
			// Returning false from canScrollVertically stops the grid from handling vertical
			// scroll itself.
			recyclerView.setLayoutManager(new GridLayoutManager(context1, spanCount) {
				@Override
				public boolean canScrollVertically() {
					return false;
				}
			});
		}

	}

	public final void showGainedAchieves(List<AchieveGainedBean> gainedAchieves) {
		if (gainedAchieves != null && !gainedAchieves.isEmpty()) {
			LinearLayout onlyLayout = (LinearLayout) this.findCachedViewById(
					R.id.weekly_report_achievement_only);
			onlyLayout.setVisibility(View.GONE);
			RecyclerView achievementsView = (RecyclerView) this.findCachedViewById(
					R.id.rcy_weekly_report_achievements);
			achievementsView.setVisibility(View.VISIBLE);
			Context context = this.getContext();
			AchieveAdapter adapter = new AchieveAdapter(context);
			adapter.setItems(gainedAchieves);
			achievementsView = (RecyclerView) this.findCachedViewById(R.id.rcy_weekly_report_achievements);
			achievementsView.setAdapter(adapter);
			// The count is computed from the same list the adapter was just given.
			this.setTotalGainedAchieveNum(gainedAchieves);
		} else {
			LinearLayout onlyLayout = (LinearLayout) this.findCachedViewById(
					R.id.weekly_report_achievement_only);
			onlyLayout.setVisibility(View.VISIBLE);
			RecyclerView achievementsView = (RecyclerView) this.findCachedViewById(
					R.id.rcy_weekly_report_achievements);
			achievementsView.setVisibility(View.GONE);
			TextView numberView = (TextView) this.findCachedViewById(R.id.tv_gained_achievements_number);
			if (numberView != null) {
				numberView.setText("0");
			}
		}

	}

	/**
	 * Adds getTotalAchieveNum of every bean rather than counting beans, e.g. beans holding 2 and 3
	 * give "5". A null or empty list gives "0".
	 */
	private final void setTotalGainedAchieveNum(List<AchieveGainedBean> gainedAchieves) {
		int gainedNum = 0;
		if (gainedAchieves != null && !gainedAchieves.isEmpty()) {
			Iterator<AchieveGainedBean> iterator = gainedAchieves.iterator();

			while (iterator.hasNext()) {
				AchieveGainedBean achieve = iterator.next();
				gainedNum += achieve.getTotalAchieveNum();
			}
		}

		TextView numberView = (TextView) this.findCachedViewById(R.id.tv_gained_achievements_number);
		// A missing count view is skipped without error.
		if (numberView != null) {
			numberView.setText(String.valueOf(gainedNum));
		}

	}

	public View findCachedViewById(int id) {
		if (this.findViewCache == null) {
			this.findViewCache = new HashMap();
		}

		// A stored null reads back as missing, so an id that was not found is searched again on
		// each call.
		View view = (View) this.findViewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this.findViewCache.put(id, view);
		}

		return view;
	}
}
