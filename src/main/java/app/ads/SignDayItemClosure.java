/*
 * Replays a captured sign-in day click. state holds [SignDayItemView$ClickHandler, View,
 * JoinPoint], args is ignored, and the three values go to
 * SignDayItemView$ClickHandler.onClickAdvice. Any other state layout fails at the casts.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.widget.SignDayItemView$ClickHandler;

public class SignDayItemClosure extends BaseTask {

    public SignDayItemClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args){
        //从共享数据中获取目标对象
        SignDayItemView$ClickHandler aimObject = (SignDayItemView$ClickHandler) this.state[0];
        //获取view
        View view = (View) this.state[1];
        //获取原始方法joinPoint对象
        JoinPoint joinPoint = (JoinPoint) this.state[2];

        SignDayItemView$ClickHandler.onClickAdvice(aimObject,view, joinPoint);
        return null;
    }
}
