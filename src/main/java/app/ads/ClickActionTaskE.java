/*
 * Task passing the listener, View and JoinPoint in state[0], [1], [2] to
 * HistoryPage.MenuClickListener.handleClick; run's args go unread.
 */
package app.ads;

import android.view.View;

import ui.page.HistoryPage;

public class ClickActionTaskE extends BaseTask {
    public ClickActionTaskE(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        HistoryPage.MenuClickListener.handleClick((HistoryPage.MenuClickListener) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }
}
