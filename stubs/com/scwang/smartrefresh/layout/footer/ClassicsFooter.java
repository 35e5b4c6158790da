// Stand-in for SmartRefreshLayout's ClassicsFooter (com.scwang.smartrefresh.layout), with the obfuscated member names its subclasses use.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics {
    /** Title while pulling up. */
    protected String ppp_3 = "Pull up to load more";
    /** Title once the pull is far enough to load on release. */
    protected String ppr = "Release to load more";
    /** Title while loading. */
    protected String ppo = "Loading...";
    /** Title while the layout refreshes. */
    protected String pph = "Refreshing...";
    /** Title when loading has finished. */
    protected String ppe = "Load finished";
    /** Title when loading has failed. */
    protected String ppa = "Load failed";
    /** Title when there is nothing more to load. */
    protected String ppl = "No more data";
    /** Background (primary) color. */
    protected int ppu;
    /** The layout holding this footer. */
    protected RefreshKernel ppf;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arrowView.setRotation(180);
        onStateChanged(State.PULLING);
    }

    @Override
    public void onInitialized(RefreshKernel kernel) {
        ppf = kernel;
        if (ppu != 0) {
            ppf.pph(ppu);
        }
    }

    @Override
    public void onStateChanged(State state) {
        super.onStateChanged(state);
        // the footer's arrow points up while pulling and down once a release will load
        arrowView.setRotation(state == State.RELEASE ? 0 : 180);
    }

    @Override
    protected String textFor(State state) {
        switch (state) {
            case RELEASE:
                return ppr;
            case REFRESHING:
                return ppo;
            case FINISH:
                return ppe;
            case FAILED:
                return ppa;
            default:
                return ppp_3;
        }
    }

    /** Arrow drawable. */
    public ClassicsFooter ppr(int drawableRes) {
        setArrowResource(drawableRes);
        return this;
    }

    /** Progress drawable. */
    public ClassicsFooter ppp(int drawableRes) {
        setProgressResource(drawableRes);
        return this;
    }

    /** Title size in sp. */
    public ClassicsFooter ppp(float sp) {
        setTitleSize(sp);
        return this;
    }

    /** Accent (text and icon) color, from a color resource. */
    public ClassicsFooter ppa(int colorRes) {
        setAccentColor(color(colorRes));
        return this;
    }

    /** Primary (background) color, from a color resource. */
    public ClassicsFooter ppe(int colorRes) {
        return pph(color(colorRes));
    }

    /** Primary (background) color. */
    public ClassicsFooter pph(@ColorInt int color) {
        ppu = color;
        setBackgroundColor(color);
        if (ppf != null) {
            ppf.pph(color);
        }
        return this;
    }
}
