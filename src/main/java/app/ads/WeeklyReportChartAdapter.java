package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The weekly report's steps chart: one bar per entry of the progress list, each as tall as its
 * share (0 to 1) of the chart height, with the bar at the user's rank index highlighted.
 */
public final class WeeklyReportChartAdapter extends RecyclerView.Adapter<WeeklyReportChartAdapter.BarHolder> {
    private static final int BAR_COLOR = Color.parseColor("#e5e5e5");
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#00bc67");
    private final Context context;
    private final int highlightIndex;
    private List<Float> progressList = new ArrayList<>();

    public WeeklyReportChartAdapter(Context context, int highlightIndex) {
        this.context = context;
        this.highlightIndex = highlightIndex;
    }

    public final void setProgressList(List<Float> progressList) {
        this.progressList = progressList != null ? progressList : new ArrayList<Float>();
        notifyDataSetChanged();
    }

    @Override
    public BarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        // The bars share the chart's width equally and take its full height.
        int width = parent.getWidth() > 0 ? parent.getWidth() / Math.max(1, getItemCount()) : (int) (40 * density);
        int height = parent.getHeight() > 0 ? parent.getHeight() : (int) (80 * density);
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        View bar = new View(context);
        cell.addView(bar, new FrameLayout.LayoutParams((int) (16 * density), 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return new BarHolder(cell, bar);
    }

    @Override
    public void onBindViewHolder(BarHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.bar.getLayoutParams();
        params.height = (int) (holder.itemView.getLayoutParams().height * progressList.get(position));
        holder.bar.setLayoutParams(params);
        holder.bar.setBackgroundColor(position == highlightIndex ? HIGHLIGHT_COLOR : BAR_COLOR);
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
