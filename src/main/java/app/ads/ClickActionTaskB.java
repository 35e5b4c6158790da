package app.ads;

import android.view.View;

import ui.page.RecordPage;

public class ClickActionTaskB extends BaseTask {
    public ClickActionTaskB(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        RecordPage.RecordClickListener.handleRecordClick((RecordPage.RecordClickListener) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }
}
