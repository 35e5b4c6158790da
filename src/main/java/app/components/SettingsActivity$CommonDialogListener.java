/*
 * Confirm listener for the logout dialog of SettingsActivity. onClick builds a join point from the
 * static signature and passes a HostTask carrying the listener, the view and the join point to
 * AspectManager. handleClick holds the reaction, which calls triggerLogout on the owning activity.
 */
package app.components;

import android.view.View;

import app.ads.AspectManager;
import app.ads.HostTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

public final class SettingsActivity$CommonDialogListener implements View.OnClickListener {
    private static JoinPoint.JoinPointSignature clickJoinPoint;
    /**
     * The activity passed in by showCommonDialog, held for the life of the listener.
     */
    final SettingsActivity activity;

    public static final void handleClick(SettingsActivity$CommonDialogListener commonDialogListener, View view, JoinPoint joinPoint) {
        // The view and join point are unused; the logout itself checks the network first.
        SettingsActivity.triggerLogout(commonDialogListener.activity);
    }

    @Override 
    public final void onClick(View view) {
        JoinPoint makeJoinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, view);
        AspectManager.getInstance().hookViewClick(new HostTask(new Object[]{this, view, makeJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        JoinPointFactory joinPointFactory = new JoinPointFactory("SettingsActivity.kt", SettingsActivity$CommonDialogListener.class);
        clickJoinPoint = joinPointFactory.makeStaticPart("method-execution", joinPointFactory.makeSignature("11", "onClick", "health.steptracker.pedometer.free.mine.view.SettingsActivity$showCommonDialog$1", "android.view.View", "it", "", "void"), 145);
    }

    static {
        initJoinPoints();
    }

    SettingsActivity$CommonDialogListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
