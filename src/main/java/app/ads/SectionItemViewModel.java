/*
 * Section header row of type SECTION; the given string becomes its text and appears in toString.
 */
package app.ads;

import android.text.SpannedString;

public class SectionItemViewModel extends ListItemViewModel {
    public SectionItemViewModel(final String s) {
        super(ListItemViewModel.Type.SECTION);
        this.text = new SpannedString(s);
    }
    
    @Override
    public String toString() {
        return new StringBuilder().append("SectionListItemViewModel{text=").append(this.text).append("}").toString();
    }
}
