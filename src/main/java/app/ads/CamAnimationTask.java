/*
 * A task whose run ignores its argument and forwards the three stored state values to
 * ClickListener.handleClick.
 */
package app.ads;

import android.view.View;

/**
 * 监听器调用的切面闭包
 */
public class CamAnimationTask extends BaseTask{
    public CamAnimationTask(Object[] obj) {
        super(obj);
    }

    @Override
    public Object run(Object[] obj) {
        ClickListener.handleClick((ClickListener)this.state[0],(View)this.state[1],(JoinPoint) this.state[2]);
        return null;
    }
}
