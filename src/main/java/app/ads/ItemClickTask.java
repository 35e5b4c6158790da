/*
 * Runs a deferred item click: run unpacks the inherited state array into handler, adapter view,
 * clicked view, boxed position, boxed id and join point, then passes them to
 * ItemClickHandler.handleItemClick.
 */
package app.ads;

import android.view.View;
import android.widget.AdapterView;

import app.components.ItemClickHandler;
import org.aspectj.runtime.internal.Conversions;

public class ItemClickTask extends BaseTask {

    public ItemClickTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ItemClickHandler.handleItemClick((ItemClickHandler) state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        return null;
    }
}
