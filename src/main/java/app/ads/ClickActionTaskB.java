/*
 * Task passing the listener, View and JoinPoint in state[0], [1], [2] to
 * RecordClickListener.handleRecordClick; run's args go unread.
 */
package app.ads;

import android.view.View;

import app.components.RecordClickListener;

public class ClickActionTaskB extends BaseTask {
    public ClickActionTaskB(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        RecordClickListener.handleRecordClick((RecordClickListener) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }
}
