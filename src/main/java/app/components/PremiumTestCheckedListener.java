/*
 * Check-box listener that stores whether the premium debug SKU is used. Like the mock VIP
 * listener, it exists as one static instance created after its static join point. It routes each
 * change through AspectManager.hookViewTouch in a CompoundButtonActionTaskB that carries the
 * listener, the button, the boxed boolean and the join point.
 */
package app.components;

import android.widget.CompoundButton;

import app.ads.AppSettings3;
import app.ads.ArgUnboxer;
import app.ads.AspectManager;
import app.ads.CompoundButtonActionTaskB;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

public final class PremiumTestCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final PremiumTestCheckedListener instance;
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
        instance = new PremiumTestCheckedListener();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("DebugTestActivity.kt", PremiumTestCheckedListener.class);
        joinPoint = factory
                .makeStaticPart(
                        "method-execution",
                        factory.makeMethodSignature("11", "onCheckedChanged",
                                "health.steptracker.pedometer.free.debug.view.DebugTestActivity$initPremium$2",
                                "android.widget.CompoundButton:boolean", "$noName_0:isChecked", "", "void"), 154);
    }

    PremiumTestCheckedListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton p1, boolean isChecked) {
        // The checked state is boxed once for the join point's argument list and again for the
        // task array.
        JoinPoint tmpThisJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, p1, ArgUnboxer.box(isChecked));
        AspectManager hooks = AspectManager.getInstance();
        hooks.hookViewTouch(new CompoundButtonActionTaskB(new Object[]{this, p1, ArgUnboxer.box(isChecked), tmpThisJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    public static final void handleCheckedChange(PremiumTestCheckedListener t, CompoundButton p1, boolean isChecked, JoinPoint joinPoint) {
        // Only the stored flag changes here; the premium status is not touched, unlike in the mock
        // VIP handler.
        AppSettings3.INSTANCE.setUsePremiumDebugSku(isChecked);
    }
}
