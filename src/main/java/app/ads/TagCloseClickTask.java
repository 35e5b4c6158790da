package app.ads;

import android.view.View;

import com.gardavio.android.armada.impl.ArmadaCarrierActivity$TagCloseListener;

public class TagCloseClickTask extends BaseTask {
    public TagCloseClickTask(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] objParam) {
        Object[] params = state;
        ArmadaCarrierActivity$TagCloseListener.onClickAdvice((ArmadaCarrierActivity$TagCloseListener) params[0], (View) params[1], (JoinPoint) params[2]);
        return null;
    }
}
