/*
 * Debug button listener that adds a typed step count through StepCounter when it exceeds the
 * current count. As in the other listeners, onClick only wraps the listener, the view and a
 * per-call join point into a ViewActionTaskK for AspectManager. handleClick reads the
 * edit_tv_steps field through the activity's cached getView and reports each outcome with a toast.
 */
package app.components;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StepCoreHandler;
import app.ads.StepCounter;
import app.ads.TipPresenter;
import app.ads.ViewActionTaskK;

public final class InsertStepsClickListener implements View.OnClickListener {
    final DebugTestActivity activity;
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("DebugTestActivity.kt", InsertStepsClickListener.class);
        joinPoint = factory
                .makeStaticPart(
                        "method-execution",
                        factory.makeMethodSignature("11", "onClick",
                                "health.steptracker.pedometer.free.debug.view.DebugTestActivity$initListeners$3",
                                "android.view.View", "it", "", "void"), 105);
    }

    InsertStepsClickListener(DebugTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        JoinPoint tmpThisJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        hooks.hookViewClick(new ViewActionTaskK(new Object[]{this, view, tmpThisJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    public static final void handleClick(InsertStepsClickListener t, View view, JoinPoint joinPoint) {
        EditText et_toast_text = (EditText) t.activity.getView(R.id.edit_tv_steps);
        // If the field is missing, text is null and String.valueOf turns it into the string
        // "null". That string is not empty, so it reaches parseInt, throws, and shows the "number
        // transfer error" toast.
        CharSequence text = et_toast_text != null ? et_toast_text.getText() : null;
        String insert_steps = String.valueOf(text);
        if (TextUtils.isEmpty(insert_steps)) {
            TipPresenter.instance.showToast(t.activity, "please insert steps first");
        } else {
            try {
                // A value such as "12a", or one past the int range, throws NumberFormatException
                // and is caught below.
                int nSteps = Integer.parseInt(insert_steps);
                StepCoreHandler instance = StepCoreHandler.getInstance();
                // Throws if the handler instance is null; the catch below then reports it as a
                // number error too.
                Intrinsics.checkNotNull(instance, "StepCoreHandler.getInstance()");
                int currentSteps = instance.getCurrentSteps();
                // Equal counts are rejected as well. For example, with a current count of 5000, an
                // input of 5000 or 3000 shows "the current step is more big", while 8000 passes
                // 8000 to addSteps.
                if (currentSteps >= nSteps) {
                    TipPresenter.instance.showToast(t.activity, "the current step is more big");
                } else {
                    StepCounter.getInstance().addSteps(nSteps);
                    TipPresenter.instance.showToast(t.activity, "insert steps success");
                }
            } catch (Exception e) {
                TipPresenter.instance.showToast(t.activity, "number transfer error");
            }
        }

    }
}
