package app.ads;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class ListItemViewHolder {
    public TextView titleView;
    
    public TextView subtitleView;
    
    public ImageView icon;
    
    public ImageView secondaryIcon;
    
    private ListItemViewModel item;
    
    private int position;
    
    public int getPosition() {
        return this.position;
    }
    
    public void setPosition(final int position) {
        this.position = position;
    }
    
    public void bind(final ListItemViewModel item) {
        this.item = item;
        this.titleView.setText(item.getTitle());
        this.titleView.setTextColor(item.getTitleColor());
        if (this.subtitleView != null) {
            if (!TextUtils.isEmpty((CharSequence)item.getDetail())) {
                this.subtitleView.setTypeface(null, 0);
                this.subtitleView.setVisibility(0);
                this.subtitleView.setText((CharSequence)item.getDetail());
                this.subtitleView.setTextColor(item.getDetailColor());
                if (item.isBold()) {
                    this.subtitleView.setTypeface(null, 1);
                }
            }
            else {
                this.subtitleView.setVisibility(8);
            }
        }
        if (this.icon != null) {
            if (item.getIconResId() > 0) {
                this.icon.setImageResource(item.getIconResId());
                this.icon.setColorFilter(item.getIconColor());
                this.icon.setVisibility(0);
            }
            else {
                this.icon.setVisibility(8);
            }
        }
        if (this.secondaryIcon != null) {
            if (item.getSecondaryIconResId() > 0) {
                this.secondaryIcon.setImageResource(item.getSecondaryIconResId());
                this.secondaryIcon.setColorFilter(item.getSecondaryIconColor());
                this.secondaryIcon.setVisibility(0);
            }
            else {
                this.secondaryIcon.setVisibility(8);
            }
        }
    }
    
    public ListItemViewModel getItem() {
        return this.item;
    }
}
