package app.ads;

import android.view.View;

import com.android.cms.ads.view.PlayLeftBottomClickListener;

/**
 * Runs the click handler with the listener, view and callback kept in the task state.
 */
public class ViewTask extends BaseTask {
    public ViewTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        PlayLeftBottomClickListener.onClick((PlayLeftBottomClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
