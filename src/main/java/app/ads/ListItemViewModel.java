package app.ads;

import android.graphics.Color;
import android.text.SpannedString;

/**
 * One row of a settings/debug list as ListItemViewHolder shows it: a title (text), an optional
 * detail under it, and optional icons. Subclasses (SectionItemViewModel, RightDetailViewModel) set
 * the title and override what they show.
 */
public class ListItemViewModel {
    public enum Type {
        SECTION,
        RIGHT_DETAIL
    }

    private final Type type;
    protected SpannedString text;
    protected SpannedString detail;
    protected int iconResId;
    protected int secondaryIconResId;
    protected String message;

    public ListItemViewModel(final Type type) {
        this.type = type;
    }

    public Type getType() {
        return this.type;
    }

    public SpannedString getTitle() {
        return this.text;
    }

    public int getTitleColor() {
        return Color.BLACK;
    }

    public SpannedString getDetail() {
        return this.detail;
    }

    public int getDetailColor() {
        return Color.GRAY;
    }

    public boolean isBold() {
        return false;
    }

    public boolean isClickable() {
        return false;
    }

    public int getIconResId() {
        return this.iconResId;
    }

    public int getIconColor() {
        return this.getTitleColor();
    }

    public int getSecondaryIconResId() {
        return this.secondaryIconResId;
    }

    public int getSecondaryIconColor() {
        return this.getTitleColor();
    }

    /** What a tap on the row shows. */
    public String getMessage() {
        return this.message;
    }
}
