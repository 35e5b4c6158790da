/*
 * Debug button listener that opens the AppLovin SDK mediation debugger. When the class loads, the
 * static initialiser builds one join point for the click method. onClick then wraps a per-click
 * join point, the listener and the view in a ViewActionTaskC and passes it to
 * AspectManager.hookViewClick. The SDK call itself sits in the static handleClick, which gets the
 * activity through the listener passed in as t.
 */
package app.components;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinSdk;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.ViewActionTaskC;

public final class MediationDebuggerClickListener implements View.OnClickListener {
    final DebugTestActivity activity;
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("DebugTestActivity.kt", MediationDebuggerClickListener.class);
        joinPoint = factory
                .makeStaticPart(
                        "method-execution",
                        factory.makeMethodSignature("11", "onClick",
                                "health.steptracker.pedometer.free.debug.view.DebugTestActivity$initListeners$8",
                                "android.view.View", "it", "", "void"), 139);
    }

    MediationDebuggerClickListener(DebugTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        JoinPoint tmpThisJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        hooks.hookViewClick(new ViewActionTaskC(new Object[]{this, view, tmpThisJoinPoint}).linkClosureAndJoinPoint(69648)
        );
    }

    public static final void handleClick(MediationDebuggerClickListener t, View view, JoinPoint joinPoint) {
        // The SDK instance is looked up with the debug activity as its Context; handleClick
        // ignores its view and joinPoint parameters.
        AppLovinSdk instance = AppLovinSdk.getInstance((Context) t.activity);
        instance.showMediationDebugger();
    }
}
