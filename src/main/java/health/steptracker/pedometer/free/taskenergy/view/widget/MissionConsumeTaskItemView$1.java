/*
 * Click listener for a MissionConsumeTaskItemView. onClick does not run the handling itself: it
 * packs itself, the clicked view and a join point into a MissionItemActionTask and passes that to
 * AspectManager.hookViewClick. onClickAdvice holds the handling, which passes the view's current
 * task bean to its task click callback. The join point signature is built once in the static
 * initializer and shared by every instance.
 */
package health.steptracker.pedometer.free.taskenergy.view.widget;

import android.view.View;

import app.ads.AspectManager;
import kotlin.jvm.functions.Function1;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.MissionItemActionTask;

public final class MissionConsumeTaskItemView$1 implements View.OnClickListener {
    private static JoinPoint.JoinPointSignature joinPoint;
    /**
     * The item view this listener belongs to; the callback and bean are read through it at click
     * time, so values set after construction are the ones used.
     */
    final MissionConsumeTaskItemView view;

    static {
        initJoinPoint();
    }

    MissionConsumeTaskItemView$1(MissionConsumeTaskItemView missionConsumeTaskItemView) {
        this.view = missionConsumeTaskItemView;
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("MissionConsumeTaskItemView.kt", MissionConsumeTaskItemView$1.class);
        joinPoint = factory.makeStaticPart("method-execution", factory.makeSignature("11", "onClick", "health.steptracker.pedometer.free.taskenergy.view.widget.MissionConsumeTaskItemView$1", "android.view.View", "it", "", "void"), 72);
    }

    /**
     * Does nothing when no callback is set; the bean passed may be null if setTaskBean was never
     * called or was given null.
     */
    public static final void onClickAdvice(MissionConsumeTaskItemView$1 listener, View clickedView, JoinPoint clickJoinPoint) {
        Function1 taskClickCallback = listener.view.getTaskClickCallback();
        if (taskClickCallback != null) {
            taskClickCallback.invoke(listener.view.getTaskBean());
        }
    }

    @Override
    public final void onClick(View clickedView) {
        JoinPoint makeJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, clickedView);
        AspectManager aspectManager = AspectManager.getInstance();
        MissionItemActionTask missionItemActionTask = new MissionItemActionTask(new Object[]{this, clickedView, makeJoinPoint});
        aspectManager.hookViewClick(missionItemActionTask.linkClosureAndJoinPoint(69648));
    }
}
