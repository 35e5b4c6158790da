package app.ads;

import android.view.View;

import ui.page.RecordPage;

public class ClickActionTaskD extends BaseTask {

    public ClickActionTaskD(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        RecordPage.BackClickListener.handleBackClick((RecordPage.BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
