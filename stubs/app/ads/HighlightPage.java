// Stands for the guide page (GuidePage) of the bundled newbie-guide library, under the name the app gives it.
package app.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One page of a guide: the views it highlights and whether a tap outside them moves on. */
public final class HighlightPage {

    final List<HighlightArea> areas = new ArrayList<>();
    boolean cancelable = true;

    public static HighlightPage create() {
        return new HighlightPage();
    }

    public HighlightPage addTarget(View target, HighlightArea.Shape shape, int round, int padding, HighlightStyle style) {
        areas.add(new HighlightArea(target, shape, round, padding, style));
        return this;
    }

    public HighlightPage setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }
}
