package app.ads;

import android.view.View;

import com.gardavio.android.armada.impl.DefaultCloseListener;

public class DefaultCloseClickTask extends BaseTask {
    public DefaultCloseClickTask(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] objParam) {
        Object[] params = state;
        DefaultCloseListener.onClickAdvice((DefaultCloseListener) params[0], (View) params[1], (JoinPoint) params[2]);
        return null;
    }
}
