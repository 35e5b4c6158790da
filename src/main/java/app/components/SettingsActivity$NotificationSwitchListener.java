/*
 * Handles the notification bar switch of SettingsActivity. onCheckedChanged wraps the change in a
 * join point and a ToggleTask for AspectManager.hookViewTouch, and handleCheckedChange holds the
 * reaction. Turning on stores true, opens the resident notification and tracks On. Turning off
 * mirrors this with false, closing it, and Off.
 */
package app.components;

import android.widget.CompoundButton;

import app.ads.AppNavigator;
import app.ads.AppSettings;
import app.ads.AspectManager;
import app.ads.EventTracker5;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.ToggleTask;
import org.aspectj.runtime.internal.Conversions;

public final class SettingsActivity$NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private static JoinPoint.JoinPointSignature clickJoinPoint;
    final SettingsActivity activity;

    public static final void handleCheckedChange(SettingsActivity$NotificationSwitchListener notificationSwitchListener, CompoundButton compoundButton, boolean z, JoinPoint joinPoint) {
        // The stored flag is written before the notification is opened or closed, and initViews
        // reads it back later to preset the switch.
        if (z) {
            AppSettings.setBooleanValue(true);
            AppNavigator.openResidentNotify(notificationSwitchListener.activity);
            EventTracker5.INSTANCE.trackNoticebarOn("On");
            return;
        }
        AppSettings.setBooleanValue(false);
        AppNavigator.closeResidentNotify(notificationSwitchListener.activity);
        EventTracker5.INSTANCE.trackNoticebarOn("Off");
    }

    @Override 
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        JoinPoint makeJoinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, compoundButton, Conversions.booleanObject(z));
        // Uses hookViewTouch, as the drink switch listener does, while button clicks in
        // SettingsActivity go through hookViewClick.
        AspectManager.getInstance().hookViewTouch(new ToggleTask(new Object[]{this, compoundButton, Conversions.booleanObject(z), makeJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        JoinPointFactory joinPointFactory = new JoinPointFactory("SettingsActivity.kt", SettingsActivity$NotificationSwitchListener.class);
        clickJoinPoint = joinPointFactory.makeStaticPart("method-execution", joinPointFactory.makeSignature("11", "onCheckedChanged", "health.steptracker.pedometer.free.mine.view.SettingsActivity$initListeners$1", "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 56);
    }

    static {
        initJoinPoints();
    }

    SettingsActivity$NotificationSwitchListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
