/*
 * The listener keeps the activity given at construction so the static handleClick can use it as a
 * Context. The static join point is created when the class loads, before any click. Each click
 * then wraps the listener, the view and a fresh join point in a ViewActionTaskD for
 * AspectManager.hookViewClick.
 */
package app.components;

import android.content.Context;
import android.view.View;

import app.ads.AppNavigator;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StepSyncHandler;
import app.ads.ViewActionTaskD;

/**
 * Debug button that uploads stature and then syncs Google Fit steps. onClick only builds a join
 * point and hands it to AspectManager, and the work sits in handleClick.
 */
public final class UploadStepsClickListener implements View.OnClickListener {
    final DebugTestActivity activity;
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("DebugTestActivity.kt", UploadStepsClickListener.class);
        joinPoint = factory
                .makeStaticPart(
                        "method-execution",
                        factory.makeMethodSignature("11", "onClick",
                                "health.steptracker.pedometer.free.debug.view.DebugTestActivity$initListeners$5",
                                "android.view.View", "it", "", "void"), 127);
    }

    UploadStepsClickListener(DebugTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        JoinPoint tmpThisJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        hooks.hookViewClick(new ViewActionTaskD(new Object[]{this, view, tmpThisJoinPoint}).linkClosureAndJoinPoint(69648)
        );
    }

    /**
     * Calls uploadStature first and then the sync with the activity as Context. No result from the
     * upload is checked before the sync starts, and the view and join point are not read.
     */
    public static final void handleClick(UploadStepsClickListener t, View view, JoinPoint joinPoint) {
        StepSyncHandler.INSTANCE.uploadStature();
        AppNavigator.syncGoogleFitSteps((Context) t.activity);
    }
}
