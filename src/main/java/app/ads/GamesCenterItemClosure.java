package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.widget.HomeGamesCenterView$StepCompetitionClickListener;

public class GamesCenterItemClosure extends BaseTask {
    public GamesCenterItemClosure(Object[] data) {
        super(data);
    }

    /**
     * state must be [HomeGamesCenterView$StepCompetitionClickListener, View, JoinPoint]. args is ignored, and a
     * different layout fails at the casts below.
     */
    @Override
    public Object run(Object[] args) {
        //从共享数据中获取目标对象
        HomeGamesCenterView$StepCompetitionClickListener aimObject = (HomeGamesCenterView$StepCompetitionClickListener) this.state[0];
        //获取view
        View view = (View) this.state[1];
        //获取原始方法joinPoint对象
        JoinPoint joinPoint = (JoinPoint) this.state[2];

        HomeGamesCenterView$StepCompetitionClickListener.handleClick(aimObject, view, joinPoint);
        return null;
    }
}
