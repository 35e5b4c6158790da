/*
 * List row whose title is fixed at construction. Its detail text and bold state are read from a
 * DetailValues.Entry on every call, so they follow later changes in the entry. The row is always
 * clickable.
 */
package app.ads;

import android.content.Context;
import android.text.SpannedString;

public class RightDetailViewModel extends ListItemViewModel {
    private final DetailValues.Entry provider;
    
    private final Context context;
    
    private final boolean expectedValue;
    
    public RightDetailViewModel(final DetailValues.Entry provider, final boolean expectedValue, final Context context) {
        super(ListItemViewModel.Type.RIGHT_DETAIL);
        this.provider = provider;
        this.context = context;
        this.text = new SpannedString(provider.getTitle());
        this.expectedValue = expectedValue;
    }
    
    @Override
    public SpannedString getDetail() {
        return new SpannedString(this.provider.getDetail(this.context));
    }
    
    @Override
    public boolean isBold() {
        // Bold only when the entry's flag is non-null and equal to expectedValue; a null flag
        // means not bold.
        final Boolean flag = this.provider.getFlag(this.context);
        return flag != null && flag.equals(this.expectedValue);
    }
    
    @Override
    public boolean isClickable() {
        return true;
    }
}
