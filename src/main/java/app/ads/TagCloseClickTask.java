/*
 * Replays a stored tag close click by passing the listener, view and join point held in its state
 * to TagCloseListener.onClickAdvice.
 */
package app.ads;

import android.view.View;

import com.gardavio.android.armada.impl.TagCloseListener;

public class TagCloseClickTask extends BaseTask {
    public TagCloseClickTask(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] objParam) {
        Object[] params = state;
        TagCloseListener.onClickAdvice((TagCloseListener) params[0], (View) params[1], (JoinPoint) params[2]);
        return null;
    }
}
