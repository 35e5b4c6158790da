/*
 * Lays out seven sign-in day items and feeds each one a DailySignBean in order, from day one to
 * day seven. Construction inflates the layout, fills signDays with seven placeholder entries dated
 * today through six days ahead, and wires every item to one shared forwarder. The placeholders
 * reach the item views only when setSignDays runs, because only that path calls bindSignDayViews.
 * Item clicks go through the forwarder to whichever listener is set at click time, and reset drops
 * that listener and releases the items.
 */
package health.steptracker.pedometer.free.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.DateUtil;

import health.steptracker.pedometer.free.main.model.bean.DailySignBean;

import java.util.ArrayList;
import java.util.HashMap;

import pro.health.steptracker.pedometer.free.R;

/**
 * Container for seven sign-in day items.
 */
public final class SignDaysView extends LinearLayout {

    /**
     * Maps a view id, boxed as an Integer, to the view found for it; created on the first lookup.
     */
    private HashMap viewCache;

    // ---- fields ----
    private SignDayItemView.OnSignDayItemClickListener clickListener;
    /**
     * Must hold exactly seven entries for bindSignDayViews to do anything; any other size makes
     * binding a no-op.
     */
    private ArrayList<DailySignBean> signDays;

    // ---- constructors ----

    public SignDaysView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignDaysView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters: the layout must be inflated before the item views can be found to wire
        // their listeners.
        inflateLayout(context);
        fillSampleDays();
        bindClickListeners();
    }

    // ---- public API ----

    public final void setSignDayItemClickListener(
            SignDayItemView.OnSignDayItemClickListener listener) {
        // Not handed to the items directly; the forwarder built in the constructor reads this
        // field on each click, and a null value just drops the click.
        this.clickListener = listener;
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.e2, this);
    }

    private void fillSampleDays() {
        DateUtil du = DateUtil.INSTANCE;
        // Placeholder days: the first argument rises 10, 20 and so on to 60, then 90 for day
        // seven, and the dates run from getDateAfterDays(0) through getDateAfterDays(6).
        DailySignBean d1 = new DailySignBean(10, false, du.getDateAfterDays(0), false, false, 24, null);
        DailySignBean d2 = new DailySignBean(20, false, du.getDateAfterDays(1), false, false, 24, null);
        DailySignBean d3 = new DailySignBean(30, false, du.getDateAfterDays(2), false, false, 24, null);
        DailySignBean d4 = new DailySignBean(40, false, du.getDateAfterDays(3), false, false, 24, null);
        DailySignBean d5 = new DailySignBean(50, false, du.getDateAfterDays(4), false, false, 24, null);
        DailySignBean d6 = new DailySignBean(60, false, du.getDateAfterDays(5), false, false, 24, null);
        DailySignBean d7 = new DailySignBean(90, false, du.getDateAfterDays(6), false, false, 24, null);

        // At construction signDays is still null, so a fresh list is made and the seven
        // placeholders are appended in day order.
        if (this.signDays == null) {
            this.signDays = new ArrayList<DailySignBean>();
        }
        ArrayList<DailySignBean> list = this.signDays;
        if (list != null) {
            list.add(d1);
            list.add(d2);
            list.add(d3);
            list.add(d4);
            list.add(d5);
            list.add(d6);
            list.add(d7);
        }
    }

    public final void setSignDays(ArrayList<DailySignBean> days) {
        // Only a list of exactly seven entries replaces the current one. Null or any other size is
        // ignored, and the existing days are bound again. The accepted list is stored by
        // reference, not copied.
        if (days != null && days.size() == 7) {
            this.signDays = days;
        }
        bindSignDayViews();
    }

    private void bindSignDayViews() {
        ArrayList<DailySignBean> days = this.signDays;
        // Each item reads a fixed position from 0 to 6, so anything other than seven entries
        // returns before any indexing.
        if (days == null || days.size() != 7) {
            return;
        }

        SignDayItemView one = (SignDayItemView) findCachedView(R.id.view_sign_day_one);
        // Each item gets a 1-based day number paired with the 0-based list entry; for example,
        // view_sign_day_three binds day 3 with days.get(2).
        if (one != null) one.bind(1, days.get(0));

        SignDayItemView two = (SignDayItemView) findCachedView(R.id.view_sign_day_two);
        if (two != null) two.bind(2, days.get(1));

        SignDayItemView three = (SignDayItemView) findCachedView(R.id.view_sign_day_three);
        if (three != null) three.bind(3, days.get(2));

        SignDayItemView four = (SignDayItemView) findCachedView(R.id.view_sign_day_four);
        if (four != null) four.bind(4, days.get(3));

        SignDayItemView five = (SignDayItemView) findCachedView(R.id.view_sign_day_five);
        if (five != null) five.bind(5, days.get(4));

        SignDayItemView six = (SignDayItemView) findCachedView(R.id.view_sign_day_six);
        if (six != null) six.bind(6, days.get(5));

        SignDayItemView seven = (SignDayItemView) findCachedView(R.id.view_sign_day_seven);
        if (seven != null) seven.bind(7, days.get(6));
    }

    private void bindClickListeners() {
        // One forwarder serves all seven items. It reads clickListener inside onItemClick instead
        // of capturing it now, so a listener set after construction still receives clicks.
        final SignDayItemView.OnSignDayItemClickListener forwarder =
                new SignDayItemView.OnSignDayItemClickListener() {
            @Override
            public void onItemClick(int dayIndex) {
                SignDayItemView.OnSignDayItemClickListener outer = clickListener;
                if (outer != null) {
                    outer.onItemClick(dayIndex);
                }
            }
        };

        SignDayItemView one = (SignDayItemView) findCachedView(R.id.view_sign_day_one);
        if (one != null) one.setSignDayItemClickListener(forwarder);

        SignDayItemView two = (SignDayItemView) findCachedView(R.id.view_sign_day_two);
        if (two != null) two.setSignDayItemClickListener(forwarder);

        SignDayItemView three = (SignDayItemView) findCachedView(R.id.view_sign_day_three);
        if (three != null) three.setSignDayItemClickListener(forwarder);

        SignDayItemView four = (SignDayItemView) findCachedView(R.id.view_sign_day_four);
        if (four != null) four.setSignDayItemClickListener(forwarder);

        SignDayItemView five = (SignDayItemView) findCachedView(R.id.view_sign_day_five);
        if (five != null) five.setSignDayItemClickListener(forwarder);

        SignDayItemView six = (SignDayItemView) findCachedView(R.id.view_sign_day_six);
        if (six != null) six.setSignDayItemClickListener(forwarder);

        SignDayItemView seven = (SignDayItemView) findCachedView(R.id.view_sign_day_seven);
        if (seven != null) seven.setSignDayItemClickListener(forwarder);
    }

    public final void reset() {
        // With the listener cleared, item clicks still reach the forwarder but go nowhere.
        this.clickListener = null;

        SignDayItemView o = (SignDayItemView) findCachedView(R.id.view_sign_day_one);
        if (o != null) o.release();
        SignDayItemView t = (SignDayItemView) findCachedView(R.id.view_sign_day_two);
        if (t != null) t.release();
        SignDayItemView th = (SignDayItemView) findCachedView(R.id.view_sign_day_three);
        if (th != null) th.release();
        SignDayItemView fo = (SignDayItemView) findCachedView(R.id.view_sign_day_four);
        if (fo != null) fo.release();
        SignDayItemView fi = (SignDayItemView) findCachedView(R.id.view_sign_day_five);
        if (fi != null) fi.release();
        SignDayItemView si = (SignDayItemView) findCachedView(R.id.view_sign_day_six);
        if (si != null) si.release();
        SignDayItemView se = (SignDayItemView) findCachedView(R.id.view_sign_day_seven);
        if (se != null) se.release();
    }

    /**
     * Looks up a view by id once and reuses it. A null result is stored too, but a null hit falls
     * through to findViewById again, so missing ids are retried on every call. A view replaced
     * after its first lookup is not seen, because the cached one keeps being returned.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View v = (View) viewCache.get(Integer.valueOf(id));
        if (v == null) {
            v = findViewById(id);
            viewCache.put(Integer.valueOf(id), v);
        }
        return v;
    }
}
