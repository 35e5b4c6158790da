package app.ads;

import android.view.View;
import android.view.ViewGroup;

/**
 * One entry of a {@link FloatingWindow}: it builds its view into the window's container, follows
 * the window (shown, hidden, tapped) and is started and stopped by StepTrackerService.
 *
 * @param <T> what the item follows
 */
public abstract class FloatingItem<T> {
    private View view;

    /** The item's view, built once for the window's container. */
    public final View createView(ViewGroup parent) {
        if (view == null) {
            view = onCreateView(parent);
        }
        return view;
    }

    protected abstract View onCreateView(ViewGroup parent);

    public void show() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** The window's handle was tapped. */
    public void onClick() {
    }

    /** StepTrackerService starts the item's work (whatever it follows) when it starts its listeners. */
    public void start() {
    }

    public void stop() {
    }
}
