/*
 * Holds the views of one list row and fills them from a ListItemViewModel. bind stores the item
 * for getItem and sets the title. It then shows or hides each optional view: the subtitle only
 * when the detail text is non-empty, and each icon only when its resource id is positive. Any
 * optional view field left null is skipped.
 */
package app.ads;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ListItemViewHolder {
    public TextView titleView;
    
    public TextView subtitleView;
    
    public ImageView icon;
    
    public ImageView secondaryIcon;
    
    /**
     * Last model given to bind; null until bind is first called.
     */
    private ListItemViewModel item;
    
    private int position;
    
    public int getPosition() {
        return this.position;
    }
    
    public void setPosition(final int position) {
        this.position = position;
    }
    
    /**
     * titleView is not null-checked, so it must be assigned before bind is called.
     */
    public void bind(final ListItemViewModel item) {
        this.item = item;
        this.titleView.setText(item.getTitle());
        this.titleView.setTextColor(item.getTitleColor());
        if (this.subtitleView != null) {
            if (!TextUtils.isEmpty(item.getDetail())) {
                // Resetting to normal first stops a reused row from keeping bold text from an
                // earlier item.
                this.subtitleView.setTypeface(null, Typeface.NORMAL);
                this.subtitleView.setVisibility(View.VISIBLE);
                this.subtitleView.setText(item.getDetail());
                this.subtitleView.setTextColor(item.getDetailColor());
                if (item.isBold()) {
                    this.subtitleView.setTypeface(null, Typeface.BOLD);
                }
            }
            else {
                this.subtitleView.setVisibility(View.GONE);
            }
        }
        if (this.icon != null) {
            // Zero or negative ids mean no icon; GONE hides the view without reserving space.
            if (item.getIconResId() > 0) {
                this.icon.setImageResource(item.getIconResId());
                this.icon.setColorFilter(item.getIconColor());
                this.icon.setVisibility(View.VISIBLE);
            }
            else {
                this.icon.setVisibility(View.GONE);
            }
        }
        if (this.secondaryIcon != null) {
            if (item.getSecondaryIconResId() > 0) {
                this.secondaryIcon.setImageResource(item.getSecondaryIconResId());
                this.secondaryIcon.setColorFilter(item.getSecondaryIconColor());
                this.secondaryIcon.setVisibility(View.VISIBLE);
            }
            else {
                this.secondaryIcon.setVisibility(View.GONE);
            }
        }
    }
    
    public ListItemViewModel getItem() {
        return this.item;
    }
}
