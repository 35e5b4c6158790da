/*
 * A LinearLayout that shows a weekly steps report. Construction inflates its layout once and gives
 * the chart RecyclerView a horizontal layout manager that never scrolls. bindReport then fills the
 * step counts, the week-over-week comparison, the share of users beaten, the calories and the
 * habit text from a WeeklyReportBean, and sets a fresh chart adapter. Every child is reached
 * through getCachedView, which keeps found views in viewCache by id. Inside bindReport,
 * updateHabitChips runs after the calorie image is chosen and sets that same image again.
 */
package health.steptracker.pedometer.free.mine.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.TextFormats;
import app.ads.WeeklyReportChartAdapter;

import health.steptracker.pedometer.free.mine.model.bean.WeeklyReportBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WeeklyReportStepsView extends LinearLayout {
    /**
     * Passes 0 as the style and 4 as the mask, so the masked constructor forces the style to 0 and
     * goes on to the three-argument one, which calls initView.
     */
    public WeeklyReportStepsView(Context context, AttributeSet mCtx) {
        this(context, mCtx, 0, 4, null);
    }

    public WeeklyReportStepsView(Context context, AttributeSet mCtx, int defStyleAttr) {
        super(context, mCtx, defStyleAttr);
        // Kotlin's Intrinsics throws a NullPointerException here for a null context, before
        // anything is inflated.
        Intrinsics.checkNotNullParameter(context, "context");
        initView(context);
    }

    private final void initView(Context context) {
        // Inflating with this as the parent attaches the layout's views to this view, which is why
        // getCachedView can find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.fi, this);

        // Both scroll checks return false, so the chart cannot be dragged and shows only what fits
        // in the row.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            public boolean canScrollHorizontally() {
                return false;
            }

            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = (RecyclerView)getCachedView(R.id.rcy_weekly_report_steps);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rcy_weekly_report_steps");
        // Only the layout manager is set here; bindReport supplies the adapter, so the chart stays
        // empty until a report is bound.
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public final void bindReport(WeeklyReportBean mBean) {
        // A null report returns at once and leaves whatever an earlier bind showed.
        if(mBean == null) {
            return;
        }

        ProgressBar stepsThisWeek =  (ProgressBar)getCachedView(R.id.weekly_report_steps_this_week);
        Intrinsics.checkNotNullExpressionValue(stepsThisWeek, "weekly_report_steps_this_week");
        // With a max of 100, every progress value set below reads as a percent of the bar.
        final int mMAX = 100;
        stepsThisWeek.setMax(mMAX);

        TextView tvWeeklyReportSteps = (TextView)getCachedView(R.id.tv_weekly_report_steps);
        Intrinsics.checkNotNullExpressionValue(tvWeeklyReportSteps, "tv_weekly_report_steps");
        tvWeeklyReportSteps.setText(String.valueOf(mBean.getTotalSteps()));

        TextView lastWeek = (TextView)getCachedView(R.id.tv_weekly_report_last_week);
        Intrinsics.checkNotNullExpressionValue(lastWeek, "tv_weekly_report_last_week");
        // Last week's count is formatted into the xm string resource rather than shown as a bare
        // number.
        lastWeek.setText(getContext().getString(R.string.xm, String.valueOf(mBean.getLastWeekSteps())));
        // A zero last week would divide by zero below, so this branch shows a fixed 100 and a full
        // bar when there are steps this week, and 0 otherwise. The result image is set here too.
        if(mBean.getLastWeekSteps() == 0) {
            // zeroBase drives both the bar and the text, e.g. 500 steps against 0 gives 100 and a
            // full bar, and 0 against 0 gives 0.
            int zeroBase = mBean.getTotalSteps() > 0 ? mMAX : 0;
            ProgressBar progressStepsThisWeek = (ProgressBar)getCachedView(R.id.weekly_report_steps_this_week);
            Intrinsics.checkNotNullExpressionValue(progressStepsThisWeek, "weekly_report_steps_this_week");
            progressStepsThisWeek.setProgress(zeroBase);
            ImageView imgZeroBase = (ImageView)getCachedView(R.id.img_weekly_report_steps_result);
            imgZeroBase.setImageResource(R.drawable.ud);

            TextView textView = (TextView)getCachedView(R.id.tv_weekly_report_steps_result);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_weekly_report_steps_result");
            textView.setText(getContext().getString(R.string.xq, zeroBase, "%"));
        } else if(mBean.getTotalSteps() >= mBean.getLastWeekSteps()) {
            // The gain is a share of last week, cut to an int, with no upper cap: 1500 against
            // 1000 gives 50, 3000 against 1000 gives 200, and equal weeks give 0. The bar stays
            // full in every case.
            int percentage = (int)(((mBean.getTotalSteps() - mBean.getLastWeekSteps()) * 1.0f / mBean.getLastWeekSteps()) * 100);
            ProgressBar stepsThisWeek2 = (ProgressBar)getCachedView(R.id.weekly_report_steps_this_week);
            Intrinsics.checkNotNullExpressionValue(stepsThisWeek2, "weekly_report_steps_this_week");
            stepsThisWeek2.setProgress(mMAX);
            ImageView imgWeeklyResult = (ImageView)getCachedView(R.id.img_weekly_report_steps_result);
            imgWeeklyResult.setImageResource(R.drawable.ud);
            TextView steps_result = (TextView)getCachedView(R.id.tv_weekly_report_steps_result);
            Intrinsics.checkNotNullExpressionValue(steps_result, "tv_weekly_report_steps_result");
            steps_result.setText(getContext().getString(R.string.xq, percentage, "%"));
        } else {
            // The drop is a share of last week, e.g. 600 against 1000 gives 40. The bar is set to
            // this week's share, the remainder after the drop.
            int percentage = (int)(((mBean.getLastWeekSteps() - mBean.getTotalSteps()) * 1.0f / mBean.getLastWeekSteps()) * 100);
            ProgressBar stepsThisWeek3 =(ProgressBar)getCachedView(R.id.weekly_report_steps_this_week);
            Intrinsics.checkNotNullExpressionValue(stepsThisWeek3, "weekly_report_steps_this_week");
            // Unlike the other two branches, this one uses the uc image and the xl string, so a
            // drop looks different from a gain or a zero base.
            stepsThisWeek3.setProgress(mMAX - percentage);
            ImageView step_result = (ImageView)getCachedView(R.id.img_weekly_report_steps_result);
            step_result.setImageResource(R.drawable.uc);
            TextView tvStepsResult = (TextView)getCachedView(R.id.tv_weekly_report_steps_result);
            Intrinsics.checkNotNullExpressionValue(tvStepsResult, "tv_weekly_report_steps_result");
            tvStepsResult.setText(getContext().getString(R.string.xl, percentage, "%"));
        }

        // The beaten share is read as a fraction and cut to a whole percent, e.g. 0.5 gives 50,
        // then the xn string is appended.
        String percent = (int)(mBean.getStepsBeatUser()*100) + getContext().getString(R.string.xn);
        TextView rpNum = (TextView)getCachedView(R.id.weekly_roport_american_num);
        Intrinsics.checkNotNullExpressionValue(rpNum, "weekly_roport_american_num");
        rpNum.setText(percent);
        TextView kcal = (TextView)getCachedView(R.id.weekly_roport_kcal);
        Intrinsics.checkNotNullExpressionValue(kcal, "weekly_roport_kcal");
        // The label shows the calories passed through TextFormats.formatFloorTwo, and the raw
        // float picks the image below.
        kcal.setText(TextFormats.formatFloorTwo(mBean.getTotalCalories()));
        // The bands share their end values, and the first match wins: exactly 100 picks ub, and
        // exactly 501 picks u_. Negative calories miss every band and reach the last branch.
        if(mBean.getTotalCalories() >= 0 && mBean.getTotalCalories() <= 100) {
            ImageView weekly_report_steps = (ImageView)getCachedView(R.id.img_weekly_report_steps);
            weekly_report_steps.setImageResource(R.drawable.ub);
        } else if(mBean.getTotalCalories() >= 100 && mBean.getTotalCalories() <= 501) {
            ImageView rvipvWeeklyHistoryItem = (ImageView)getCachedView(R.id.img_weekly_report_steps);
            rvipvWeeklyHistoryItem.setImageResource(R.drawable.u_);
        } else if(mBean.getTotalCalories() >= 501 && mBean.getTotalCalories() <= 1001) {
            ImageView rvipvWeeklyHistoryItem = (ImageView)getCachedView(R.id.img_weekly_report_steps);
            rvipvWeeklyHistoryItem.setImageResource(R.drawable.u9);
        } else if(mBean.getTotalCalories() >= 1001 && mBean.getTotalCalories() <= 4001) {
            ImageView rvipvWeeklyHistoryItem = (ImageView)getCachedView(R.id.img_weekly_report_steps);
            rvipvWeeklyHistoryItem.setImageResource(R.drawable.ua);
        } else if(mBean.getTotalCalories() >= 4001 && mBean.getTotalCalories() <= 10001) {
            ImageView rvipvWeeklyHistoryItem = (ImageView)getCachedView(R.id.img_weekly_report_steps);
            rvipvWeeklyHistoryItem.setImageResource(R.drawable.u6);
        } else if(mBean.getTotalCalories() >= 10001 && mBean.getTotalCalories() <= 15001) {
            ImageView rvipvWeeklyHistoryItem = (ImageView)getCachedView(R.id.img_weekly_report_steps);
            rvipvWeeklyHistoryItem.setImageResource(R.drawable.u7);
        } else{
            ImageView rvipvWeeklyHistoryItem = (ImageView)getCachedView(R.id.img_weekly_report_steps);
            rvipvWeeklyHistoryItem.setImageResource(R.drawable.u8);
        }

        // Runs after the image chain and sets img_weekly_report_steps again for every value in its
        // own bands, so its image is the one left on screen.
        updateHabitChips(mBean.getTotalCalories());
        List<Float> progressList = new ArrayList<>();
        // Makes seven rising bar heights, 0.1, 0.25, 0.4 and so on up to about 1.0, one step of
        // 0.15 per bar. They are the same on every bind, whatever the report holds.
        for (int i = 0; i < 7; i++) {
            progressList.add((i * 0.15f) + 0.1f);
        }
        // Maps the share of users beaten to an index for the chart adapter
        int index;
        float beatUser = mBean.getStepsBeatUser();

        // The first range that matches wins, so a shared edge such as 0.5 goes to the lower index.
        // A value between 0.39 and 0.4, or above 1.0, falls through to index 0. The float is
        // widened to double for the double literals, so 0.6f, which is slightly above 0.6, lands
        // in index 3.
        if (beatUser <= 0.39f) {
            index = 0;
        } else if(beatUser >= 0.4 && beatUser <= 0.5) {
            index = 1;
        } else if(beatUser >= 0.5 && beatUser <= 0.6) {
            index = 2;
        } else if(beatUser >= 0.6 && beatUser <= 0.7) {
            index = 3;
        } else if(beatUser >= 0.7 && beatUser <= 0.8) {
            index = 4;
        } else if(beatUser >= 0.8 && beatUser <= 0.9) {
            index = 5;
        } else if(beatUser >= 0.9 && beatUser <= 1.0) {
            index = 6;
        } else {
            index = 0;
        }

        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Each bind builds a new adapter with the chosen index and the fixed heights, and replaces
        // any adapter set before.
        WeeklyReportChartAdapter bdapvWeeklyReportPrmtChart = new WeeklyReportChartAdapter(context, index);
        bdapvWeeklyReportPrmtChart.setProgressList(progressList);

        RecyclerView rcyWeeklyReportSteps = (RecyclerView)getCachedView(R.id.rcy_weekly_report_steps);
        Intrinsics.checkNotNullExpressionValue(rcyWeeklyReportSteps, "rcy_weekly_report_steps");
        rcyWeeklyReportSteps.setAdapter(bdapvWeeklyReportPrmtChart);
    }

    /**
     * Picks a calorie band and, in each band, divides the calories by that band's own divisor to
     * get a count. The count is formatted into that band's plural resource, so getQuantityString
     * chooses the grammatical form by the count and also inserts it. The band's image is set as
     * well.
     */
    private final void updateHabitChips(float totalCalories) {
        if (totalCalories>=15000){
            // At this top band the count is whole thousands, e.g. 15999 gives 15.
            int nums = (int) (totalCalories / 1000);
            TextView habitChips = (TextView)getCachedView(R.id.tv_weekly_report_habits_chips);
            // Each lookup is null-checked here, unlike in bindReport, so a layout without the chip
            // text or the image is skipped rather than failing.
            if (habitChips != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                habitChips.setText(context.getResources().getQuantityString(R.plurals.i,nums, nums));
            }

            ImageView imgWeeklyReport = (ImageView)getCachedView(R.id.img_weekly_report_steps);
            if (imgWeeklyReport != null) {
                imgWeeklyReport.setImageResource(R.drawable.u8);
            }

        }else if (totalCalories>=10001&&totalCalories<=15000){
            int nums = (int) (totalCalories / 540);
            TextView habitChips = (TextView)getCachedView(R.id.tv_weekly_report_habits_chips);
            if (habitChips != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                habitChips.setText(context.getResources().getQuantityString(R.plurals.j,nums, nums));
            }
            ImageView imgWeeklyReport = (ImageView)getCachedView(R.id.img_weekly_report_steps);
            if (imgWeeklyReport != null) {
                imgWeeklyReport.setImageResource(R.drawable.u7);
            }

        }else if (totalCalories>=4001&&totalCalories<=10001){
            int nums = (int) (totalCalories / 500);
            TextView habitChips = (TextView)getCachedView(R.id.tv_weekly_report_habits_chips);
            if (habitChips != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                habitChips.setText(context.getResources().getQuantityString(R.plurals.g,nums, nums));
            }
            ImageView imgWeeklyReport = (ImageView)getCachedView(R.id.img_weekly_report_steps);
            if (imgWeeklyReport != null) {
                imgWeeklyReport.setImageResource(R.drawable.u6);
            }

        }else if (totalCalories>=1001&&totalCalories<=4001){
            // For example, 2000 calories divided by 328 gives 6, cut toward zero.
            int nums = (int) (totalCalories / 328);
            TextView habitChips = (TextView)getCachedView(R.id.tv_weekly_report_habits_chips);
            if (habitChips != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                habitChips.setText(context.getResources().getQuantityString(R.plurals.e,nums, nums));
            }
            ImageView imgWeeklyReport = (ImageView)getCachedView(R.id.img_weekly_report_steps);
            if (imgWeeklyReport != null) {
                imgWeeklyReport.setImageResource(R.drawable.ua);
            }
        } else if (totalCalories>=501&&totalCalories<=1001){
            int nums = (int) (totalCalories / 153);
            TextView habitChips = (TextView)getCachedView(R.id.tv_weekly_report_habits_chips);
            if (habitChips != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                habitChips.setText(context.getResources().getQuantityString(R.plurals.f,nums, nums));
            }
            ImageView imgWeeklyReport = (ImageView)getCachedView(R.id.img_weekly_report_steps);
            if (imgWeeklyReport != null) {
                imgWeeklyReport.setImageResource(R.drawable.u9);
            }
        }else if (totalCalories>=100&&totalCalories<=501){
            int nums = (int) (totalCalories / 120);
            TextView habitChips = (TextView)getCachedView(R.id.tv_weekly_report_habits_chips);
            if (habitChips != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                habitChips.setText(context.getResources().getQuantityString(R.plurals.h,nums, nums));
            }
            ImageView imgWeeklyReport = (ImageView)getCachedView(R.id.img_weekly_report_steps);
            if (imgWeeklyReport != null) {
                imgWeeklyReport.setImageResource(R.drawable.u_);
            }
        }else if (totalCalories<100){
            int nums = (int) (totalCalories / 64);
            TextView habitChips = (TextView)getCachedView(R.id.tv_weekly_report_habits_chips);
            if (habitChips != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                habitChips.setText(context.getResources().getQuantityString(R.plurals.d,nums, nums));
            }
            ImageView imgWeeklyReport = (ImageView)getCachedView(R.id.img_weekly_report_steps);
            if (imgWeeklyReport != null) {
                imgWeeklyReport.setImageResource(R.drawable.ub);
            }
        }
    }

    /**
     * Created on first use by getCachedView and holds one entry per child id looked up. The
     * entries stay valid because the layout is inflated only once.
     */
    private HashMap viewCache;

    // Bit 4 of the mask selects the default style attribute
    public WeeklyReportStepsView(Context context, AttributeSet mCtx, int defStyleAttr, int mareEnabled,
                                 DefaultConstructorMarker constructorMarker) {
        // The first constructor always passes 4 as the mask, so it always takes the 0 style from
        // here.
        this(context, mCtx, (mareEnabled & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Looks a child up by id once and then answers from the map, so repeated binds skip walking
     * the view tree. A missing child is stored as null, which reads the same as no entry, so it is
     * looked up again on every call.
     */
    public View getCachedView(int mInt) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }
        View mView = (View)viewCache.get(mInt);
        if(mView == null) {
            mView = findViewById(mInt);
            viewCache.put(mInt, mView);
        }
        return mView;
    }
}
