/*
 * Draws lines of type T in a view it creates, with settable visibility.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

public interface LogRenderer<T> {
    View createView(ViewGroup container);

    void setLines(T lines);

    void setVisibility(int visibility);
}
