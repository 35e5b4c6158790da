package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.widget.HomeGamesCenterView$LuckyWheelClickListener;

public class GamesCenterClosure extends BaseTask {
    public GamesCenterClosure(Object[] data) {
        super(data);
    }

    /**
     * state must be [HomeGamesCenterView$LuckyWheelClickListener, View, JoinPoint]. args is ignored, and a different
     * layout fails at the casts.
     */
    @Override
    public Object run(Object[] args){
        //从共享数据中获取目标对象
        HomeGamesCenterView$LuckyWheelClickListener aimObject = (HomeGamesCenterView$LuckyWheelClickListener) this.state[0];
        //获取view
        View view = (View) this.state[1];
        //获取原始方法joinPoint对象
        JoinPoint joinPoint = (JoinPoint) this.state[2];

        HomeGamesCenterView$LuckyWheelClickListener.handleClick(aimObject, view, joinPoint);
        return null;
    }
}
