/*
 * A cup widget that inflates its layout into itself and switches between two cup images, with an
 * add icon shown only in the ADD state. setState reaches its child views through
 * findCachedViewById, which looks each id up once and then serves it from a map.
 */
package health.steptracker.pedometer.free.drinkw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;


import java.util.HashMap;

import pro.health.steptracker.pedometer.free.R;

public final class WaterCupView extends RelativeLayout {
    public WaterCupView(Context context) {
        // Passes null attributes, so no XML attributes apply to this view.
        super(context, null);
        this.initView(context);
    }

    public WaterCupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    private void initView(Context context) {
        // Attaches the inflated children to this layout; findCachedViewById needs them present.
        LayoutInflater.from(context).inflate(R.layout.fe, (ViewGroup)this);
    }

    /**
     * EMPTY and ADD show the nh cup, ANIMATION and FULL the ni cup; only ADD makes water_view_add
     * visible.
     */
    public final void setState(WaterCupView.CupState state) {
        switch (state) {
            case EMPTY:
                ((ImageView)this.findCachedViewById(R.id.water_view_cup)).setImageResource(R.drawable.nh);
                ImageView addView = (ImageView)this.findCachedViewById(R.id.water_view_add);
                addView.setVisibility(View.GONE);
                break;
            case ADD:
                ((ImageView)this.findCachedViewById(R.id.water_view_cup)).setImageResource(R.drawable.nh);
                addView = (ImageView)this.findCachedViewById(R.id.water_view_add);
                addView.setVisibility(View.VISIBLE);
                break;
            case ANIMATION:
                ((ImageView)this.findCachedViewById(R.id.water_view_cup)).setImageResource(R.drawable.ni);
                addView = (ImageView)this.findCachedViewById(R.id.water_view_add);
                addView.setVisibility(View.GONE);
                break;
            case FULL:
                ((ImageView)this.findCachedViewById(R.id.water_view_cup)).setImageResource(R.drawable.ni);
                addView = (ImageView)this.findCachedViewById(R.id.water_view_add);
                addView.setVisibility(View.GONE);
        }
    }

    /**
     * The four states setState handles; ANIMATION and FULL render identically.
     */
    public static enum CupState {
        EMPTY,
        ADD,
        ANIMATION,
        FULL;

        private CupState() {
        }
    }

    /**
     * Created on first lookup; maps boxed view ids to views.
     */
    private HashMap viewCache;

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View viewInstance = (View)this.viewCache.get(id);
        // A null result is stored too but still reads back as null, so an absent id is searched
        // again on each call.
        if (viewInstance == null) {
            viewInstance = this.findViewById(id);
            this.viewCache.put(id, viewInstance);
        }

        return viewInstance;
    }

}
