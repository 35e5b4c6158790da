/*
 * Task passing the listener, View and JoinPoint in state[0], [1], [2] to
 * HistoryPage.ItemClickListener.handleClick; run's args go unread.
 */
package app.ads;

import android.view.View;

import ui.page.HistoryPage;

public class ClickActionTaskC extends BaseTask {

    public ClickActionTaskC(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        HistoryPage.ItemClickListener.handleClick((HistoryPage.ItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
