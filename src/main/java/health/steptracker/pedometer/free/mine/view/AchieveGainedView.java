/*
 * Fills an achievement panel. showAchievements sets the title and picks a subtitle from the
 * achievement type and value. It then binds the given list to a three-column grid that never
 * scrolls vertically on its own. Child views are looked up once and kept in findViewCache, so
 * later lookups of the same id return the stored reference.
 */
package health.steptracker.pedometer.free.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AchieveStatisticAdapter;
import app.ads.TextFormats;

import health.steptracker.pedometer.free.mine.model.bean.AchieveStatisticBean;

import java.util.HashMap;
import java.util.List;

import pro.health.steptracker.pedometer.free.R;

/**
 * 获得的成就页面展示View
 */

public final class AchieveGainedView extends RelativeLayout {
	/**
	 * Maps each view id to the view found for it. findCachedViewById creates it on first use.
	 */
	private HashMap findViewCache;

	public AchieveGainedView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AchieveGainedView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// Inflation must come first so the child views exist before any lookup.
		inflateLayout(context);
		initViews();

	}

	private final void initViews() {
	}

	private final void inflateLayout(Context context) {
		// layout resource id
		LayoutInflater.from(context).inflate(2131493026, this);
	}

	public final void showAchievements(List<AchieveStatisticBean> achievements,
			String title,
			String achieveType, float num) {

		TextView nameView = (TextView) this.findCachedViewById(R.id.tv_achieve_name);
		nameView.setText(title);

		TextView subtitleView;
		// Switches on the type's hash, then confirms with equals, so a different string with a
		// matching hash still hides the subtitle. Any type other than steps or distance also hides
		// it.
		switch(achieveType.hashCode()) {
			case 94843278:
				if (achieveType.equals("combo")) {
					subtitleView = (TextView) this.findCachedViewById(R.id.tv_achieve_subtitle);
					subtitleView.setVisibility(View.GONE);
				} else {
					subtitleView = (TextView) this.findCachedViewById(R.id.tv_achieve_subtitle);
					subtitleView.setVisibility(View.GONE);
				}
				break;
			case 109761319:
				if (achieveType.equals("steps")) {
					subtitleView = (TextView) this.findCachedViewById(R.id.tv_achieve_subtitle);
					// The value is truncated to int before formatting, e.g. 1234.9 becomes "1234".
					subtitleView.setText(getContext().getString(R.string.bo, String.valueOf((int) num)));
					subtitleView.setVisibility(View.VISIBLE);
				} else {
					subtitleView = (TextView) this.findCachedViewById(R.id.tv_achieve_subtitle);
					subtitleView.setVisibility(8);
				}
				break;
			case 288459765:
				if (achieveType.equals("distance")) {
					subtitleView = (TextView) this.findCachedViewById(R.id.tv_achieve_subtitle);
					// The value is divided by 1000 before formatting, e.g. 2500 is passed as 2.5.
					subtitleView.setText(getContext().getString(R.string.bq,
							TextFormats.formatFloorTwo(num / (float) 1000)));
					subtitleView.setVisibility(View.VISIBLE);
				} else {
					subtitleView = (TextView) this.findCachedViewById(R.id.tv_achieve_subtitle);
					subtitleView.setVisibility(8);
				}
				break;
			default:
				subtitleView = (TextView) this.findCachedViewById(R.id.tv_achieve_subtitle);
				subtitleView.setVisibility(View.GONE);
		}

		RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.rv_achieve_gained);
		int spanCount = 3;
		final Context context = this.getContext();
		// Returning false from canScrollVertically stops the grid from handling vertical scroll
		// itself.
		recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
	// A new adapter is built on each call, replacing whatever list the grid showed before.
	AchieveStatisticAdapter adapter = new AchieveStatisticAdapter(this.getContext
	        ());
	adapter.setItems(achievements);
	recyclerView = (RecyclerView) this.findCachedViewById(R.id.rv_achieve_gained);
	recyclerView.setAdapter(adapter);


}

	public View findCachedViewById(int id) {
		if (this.findViewCache == null) {
			this.findViewCache = new HashMap();
		}

		// A null from findViewById is stored too, but a null entry reads back as missing, so that
		// id is searched again on the next call.
		View view = (View) this.findViewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this.findViewCache.put(id, view);
		}
		return view;
	}
}
