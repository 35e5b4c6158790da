/*
 * Handles the drink reminder switch of SettingsActivity. onCheckedChanged boxes the checked flag,
 * builds a join point and passes a CheckTaskBinder to AspectManager.hookViewTouch.
 * handleCheckedChange holds the reaction: it sets the switch to the new state and saves that state
 * through DrinkWaterManager.
 */
package app.components;

import kotlin.jvm.internal.Intrinsics;
import org.aspectj.runtime.internal.Conversions;
import pro.health.steptracker.pedometer.free.R;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.ads.AspectManager;
import app.ads.CheckTaskBinder;
import app.ads.DrinkWaterManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

public final class SettingsActivity$DrinkSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private static JoinPoint.JoinPointSignature clickJoinPoint;
    final SettingsActivity activity;

    public static final void handleCheckedChange(SettingsActivity$DrinkSwitchListener drinkSwitchListener, CompoundButton compoundButton, boolean z, JoinPoint joinPoint) {
        // Looks the switch up through the activity's view cache rather than using the button
        // argument.
        SwitchCompat switchCompat = (SwitchCompat) drinkSwitchListener.activity.findCachedView(R.id.sw_drink);
        Intrinsics.checkNotNull(switchCompat, "sw_drink");
        // Setting the same checked state again does not fire the listener a second time, because
        // CompoundButton only notifies on an actual change.
        switchCompat.setChecked(z);
        DrinkWaterManager.instance.setDrinkPushEnabled(z);
    }

    @Override 
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The boolean is boxed with Conversions so it fits in the Object array and the join point
        // arguments.
        JoinPoint makeJoinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, compoundButton, Conversions.booleanObject(z));
        AspectManager.getInstance().hookViewTouch(new CheckTaskBinder(new Object[]{this, compoundButton, Conversions.booleanObject(z), makeJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        JoinPointFactory joinPointFactory = new JoinPointFactory("SettingsActivity.kt", SettingsActivity$DrinkSwitchListener.class);
        clickJoinPoint = joinPointFactory.makeStaticPart("method-execution", joinPointFactory.makeSignature("11", "onCheckedChanged", "health.steptracker.pedometer.free.mine.view.SettingsActivity$initDrink$1", "android.widget.CompoundButton:boolean", "$noName_0:checked", "", "void"), 71);
    }

    static {
        initJoinPoints();
    }

    SettingsActivity$DrinkSwitchListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
