/*
 * Recycler adapter that shows one text cell per calendar item, taking the text from TimeValueKt
 * and the enabled state from the item's validity. The generic createItemViewHolder and
 * onBindViewHolder hooks forward to createHolder and bindHolder, which inflate the item layout and
 * fill its label. A null item list counts as empty, and a position outside the list binds nothing.
 * ItemStyler picks the label color from the view's enabled and selected flags.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReportAdapter extends CenterSnapRecycler.BaseAdapter2 {
    /**
     * A single styler is shared by every holder, and it is built through the constructor that
     * takes the marker.
     */
    public static final ItemStyler styler = new ItemStyler(null);
    private Context context;
    private List<CalendarItem> items;
    
    public ReportAdapter(Context context, List<CalendarItem> items) {
        super();
        // Rejects a null context, but the item list may be null.
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        this.items = items;
    }
    
    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates without attaching to parent, because the RecyclerView attaches holders itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.df, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ItemHolder(view);
    }
    
    public void bindHolder(ItemHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CalendarItem item = this.getItem(position);
        // When getItem returns null the view is left as it was.
        if (item != null) {
            holder.getLabel().setText(TimeValueKt.getTimeValue(item));
            holder.setState(item.isValid(), false);
        }
    }
    
    @Override
    public int getItemCount() {
        // A null list gives zero instead of failing.
        int size = 0;
        if (this.items != null) {
            List<CalendarItem> list = this.items;
            if (list == null) {
                Intrinsics.throwNpe();
            }
            size = list.size();
        }
        return size;
    }
    
    /**
     * Returns null for a null list, a negative position or a position at or past the size; for
     * example, size 3 gives items only for 0 to 2.
     */
    private final CalendarItem getItem(int position) {
        CalendarItem meta = null;
        if (this.items != null && position >= 0) {
            List<CalendarItem> list = this.items;
            if (list == null) {
                Intrinsics.throwNpe();
            }
            if (position < list.size()) {
                List<CalendarItem> list2 = this.items;
                if (list2 == null) {
                    Intrinsics.throwNpe();
                }
                meta = list2.get(position);
            }
        }
        return meta;
    }
    
    /**
     * Looks up the label view once, at construction, so that binding does not repeat findViewById.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        private TextView label;
        
        public ItemHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.a0g);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_item)");
            this.label = (TextView) findViewById;
        }
        
        public final TextView getLabel() {
            return this.label;
        }
        
        public final void setState(boolean z, boolean z2) {
            // The enabled flag is set first because applyColor chooses the color from the label's
            // current enabled state.
            this.label.setEnabled(z);
            styler.applyColor(this.label, z2);
        }
    }
    
    public static final class ItemStyler {
        private ItemStyler() {
        }
        
        public ItemStyler(DefaultConstructorMarker marker) {
            this();
        }
        
        /**
         * Checks the disabled state first, then the selected state, and otherwise uses the default
         * color.
         */
        public final void applyColor(TextView textView, boolean z) {
            Intrinsics.checkNotNullParameter(textView, "item");
            if (!textView.isEnabled()) {
                textView.setTextColor(843861068);
            } else if (textView.isSelected()) {
                textView.setTextColor(-1);
            } else {
                // The long constant is outside int range, so the cast keeps its low 32 bits as the
                // color int.
                textView.setTextColor((int) 4288256409L);
            }
        }
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on createItemViewHolder, which builds only ItemHolder instances.
        bindHolder((ItemHolder) viewHolder, position);
    }
    
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * A second public name for the same shared styler instance.
     */
    public static final ItemStyler ItemStyler = styler;
}
