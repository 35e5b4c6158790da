/*
 * Replays a captured banner click. state holds [ViewClickListener, View, JoinPoint], args is
 * ignored, and the three values are passed to ViewClickListener.handleClick.
 */
package app.ads;

import android.view.View;

public class BannerClickClosure extends BaseTask {
    public BannerClickClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        //从共享数据中获取目标对象
        ViewClickListener aimObject = (ViewClickListener) this.state[0];
        //获取view
        View view = (View) this.state[1];
        //获取原始方法joinPoint对象
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        ViewClickListener.handleClick(aimObject, view, joinPoint);
        return null;
    }
}
