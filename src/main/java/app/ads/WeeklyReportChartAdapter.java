package app.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pro.health.steptracker.pedometer.free.R;

/**
 * The weekly report's step chart: one bar per progress value (0..1 of the chart height), the bar at
 * index (the user's bucket among all users) drawn in full colour and the others faded.
 */
public final class WeeklyReportChartAdapter extends RecyclerView.Adapter<WeeklyReportChartAdapter.BarHolder> {
    private static final float BAR_WIDTH_DP = 16f;
    private static final float CELL_WIDTH_DP = 36f;
    private static final float CHART_HEIGHT_DP = 96f;

    private final Context context;
    private final int index;
    private List<Float> progressList = new ArrayList<>();

    public WeeklyReportChartAdapter(Context context, int index) {
        this.context = context;
        this.index = index;
    }

    public final void setProgressList(List<Float> progressList) {
        this.progressList = progressList != null ? progressList : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public BarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(
                DensityHelper.dpToPx(context, CELL_WIDTH_DP), DensityHelper.dpToPx(context, CHART_HEIGHT_DP)));
        View bar = new View(context);
        bar.setBackgroundColor(ContextCompat.getColor(context, R.color.button_color));
        cell.addView(bar, new FrameLayout.LayoutParams(DensityHelper.dpToPx(context, BAR_WIDTH_DP), 0,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return new BarHolder(cell, bar);
    }

    @Override
    public void onBindViewHolder(BarHolder holder, int position) {
        float progress = progressList.get(position);
        ViewGroup.LayoutParams params = holder.bar.getLayoutParams();
        params.height = Math.round(DensityHelper.dpToPx(context, CHART_HEIGHT_DP) * Math.max(0f, Math.min(1f, progress)));
        holder.bar.setLayoutParams(params);
        holder.bar.setAlpha(position == index ? 1f : 0.3f);
    }

    @Override
    public int getItemCount() {
        return progressList.size();
    }

    static final class BarHolder extends RecyclerView.ViewHolder {
        final View bar;

        BarHolder(View itemView, View bar) {
            super(itemView);
            this.bar = bar;
        }
    }
}
