/*
 * Replays a captured set-goal click. state holds [SetGoalClickListener, View, JoinPoint], args is
 * ignored, and the three values go to SetGoalClickListener.handleSetGoalClick. Any other state
 * layout fails at the casts.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.widget.SetGoalClickListener;

public class StepCounterClosure extends BaseTask {
    public StepCounterClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args){
        //从共享数据中获取目标对象
        SetGoalClickListener aimObject = (SetGoalClickListener) this.state[0];
        //获取view
        View view = (View) this.state[1];
        //获取原始方法joinPoint对象
        JoinPoint joinPoint = (JoinPoint) this.state[2];

        SetGoalClickListener.handleSetGoalClick(aimObject, view, joinPoint);
        return null;
    }
}
