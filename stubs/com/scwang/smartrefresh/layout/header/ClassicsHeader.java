// Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh.layout), with the obfuscated member names its subclasses use.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.DateFormat;
import java.util.Date;

public class ClassicsHeader extends InternalClassics {
    /** Title while pulling down. */
    protected String ppp_3 = "Pull down to refresh";
    /** Title while refreshing. */
    protected String ppr = "Refreshing...";
    /** Title while loading. */
    protected String ppo = "Loading...";
    /** Title once the pull is far enough to refresh on release. */
    protected String pph = "Release to refresh";
    /** Title when a refresh has finished. */
    protected String ppe = "Refresh finished";
    /** Title when a refresh has failed. */
    protected String ppa = "Refresh failed";
    /** Label of the last refresh time, shown under the title. */
    protected String ppl = "Last update";
    /** Background (primary) color. */
    protected int prp;
    /** The layout holding this header. */
    protected RefreshKernel ppg;

    private Date lastUpdate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onStateChanged(State.PULLING);
    }

    @Override
    public void onInitialized(RefreshKernel kernel) {
        ppg = kernel;
        if (prp != 0) {
            ppg.pph(prp);
        }
    }

    @Override
    protected String textFor(State state) {
        switch (state) {
            case RELEASE:
                return pph;
            case REFRESHING:
                return ppr;
            case FINISH:
                lastUpdate = new Date();
                return ppe;
            case FAILED:
                return ppa;
            default:
                return lastUpdate == null ? ppp_3
                        : ppp_3 + "\n" + ppl + " " + DateFormat.getTimeInstance(DateFormat.SHORT).format(lastUpdate);
        }
    }

    /** Arrow drawable. */
    public ClassicsHeader ppr(int drawableRes) {
        setArrowResource(drawableRes);
        return this;
    }

    /** Progress drawable. */
    public ClassicsHeader ppp(int drawableRes) {
        setProgressResource(drawableRes);
        return this;
    }

    /** Title size in sp. */
    public ClassicsHeader ppp(float sp) {
        setTitleSize(sp);
        return this;
    }

    /** Accent (text and icon) color, from a color resource. */
    public ClassicsHeader ppa(int colorRes) {
        setAccentColor(color(colorRes));
        return this;
    }

    /** Primary (background) color, from a color resource. */
    public ClassicsHeader ppe(int colorRes) {
        return ppo(color(colorRes));
    }

    /** Primary (background) color. */
    public ClassicsHeader ppo(@ColorInt int color) {
        prp = color;
        setBackgroundColor(color);
        if (ppg != null) {
            ppg.pph(color);
        }
        return this;
    }
}
