/*
 * Check-box listener that stores the mock VIP flag and updates the premium status. It is shared as
 * one static instance, created after the static join point. Each change builds a join point whose
 * arguments are the button and the boxed boolean, and passes it to AspectManager.hookViewTouch
 * rather than hookViewClick. The CompoundButtonActionTaskA array holds four values, matching the
 * first three handleCheckedChange parameters plus the join point.
 */
package app.components;

import android.widget.CompoundButton;

import app.ads.AppSettings3;
import app.ads.ArgUnboxer;
import app.ads.AspectManager;
import app.ads.CompoundButtonActionTaskA;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.PremiumManager;
import app.ads.PremiumSku;

public final class MockVipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final MockVipCheckedListener instance;
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
        instance = new MockVipCheckedListener();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("DebugTestActivity.kt", MockVipCheckedListener.class);
        joinPoint = factory
                .makeStaticPart(
                        "method-execution",
                        factory.makeMethodSignature("11", "onCheckedChanged",
                                "health.steptracker.pedometer.free.debug.view.DebugTestActivity$initPremium$1",
                                "android.widget.CompoundButton:boolean", "$noName_0:isChecked", "", "void"), 147);
    }

    MockVipCheckedListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton p1, boolean isChecked) {
        // The boolean is boxed here and again in the task array below, because both take Object
        // arguments.
        JoinPoint tmpThisJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, p1, ArgUnboxer.box(isChecked));
        AspectManager hooks = AspectManager.getInstance();
        hooks.hookViewTouch(new CompoundButtonActionTaskA(new Object[]{this, p1, ArgUnboxer.box(isChecked), tmpThisJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    public static final void handleCheckedChange(MockVipCheckedListener t, CompoundButton p1, boolean isChecked, JoinPoint joinPoint) {
        AppSettings3.INSTANCE.setMockVip(isChecked);
        // Runs on every change, checked or unchecked, and always sets the status from
        // PREMIUM_INAPP_TEST's premium type; only the stored mock VIP flag follows isChecked.
        PremiumManager.instance.setPremiumStatus(PremiumSku.PREMIUM_INAPP_TEST.getPremiumType());
    }
}
