/*
 * Feeds a list of gained-achievement beans into a RecyclerView. setItems stores the list and
 * getItemCount sizes it, with zero rows while it is null. Each bind passes the bean at that
 * position to the item view held by AchieveViewHolder.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedBean;
import health.steptracker.pedometer.free.mine.view.AchieveItemView;

import java.util.List;

import pro.health.steptracker.pedometer.free.R;

public final class AchieveAdapter extends RecyclerView.Adapter<AchieveAdapter.AchieveViewHolder> {
    /**
     * Stays null until setItems is called; every read checks for null.
     */
    private List<AchieveGainedBean> achieves;
    private Context context;

    public AchieveAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<AchieveGainedBean> achieves) {
        this.achieves = achieves;
    }

    @Override
    public AchieveViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing the parent
        // still resolves the layout params against it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dp, parent, false);
        return new AchieveViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(AchieveViewHolder holder, int position) {
        // For a position outside the list, getItem returns null, and that null is handed to
        // bindGainedCompact unchanged.
        holder.getAchieveItemView().bindGainedCompact(getItem(position));
    }

    @Override
    public int getItemCount() {
        return achieves != null ? achieves.size() : 0;
    }

    private AchieveGainedBean getItem(int position) {
        if (achieves != null && position >= 0 && position < achieves.size()) {
            return achieves.get(position);
        }
        return null;
    }

    /**
     * AchieveViewHolder
     */
    public static final class AchieveViewHolder extends RecyclerView.ViewHolder {
        private final AchieveItemView achieveItemView;

        public AchieveViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.a5s);
            // The cast is unchecked, so the inflated row must contain an AchieveItemView under
            // this id or construction throws ClassCastException.
            achieveItemView = (AchieveItemView) findViewById;
        }

        public final AchieveItemView getAchieveItemView() {
            return achieveItemView;
        }
    }
}
