/*
 * Flips the drink reminder check box when the toggle row is clicked, sending each click through
 * the AspectManager click hook as a GuideDrinkSetupTask. toggleCheckBox changes only the box on
 * screen. The new state is saved later, when DrinkNextClickListener handles the next button.
 */
package health.steptracker.pedometer.free.guide.view.drink;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import android.view.View;
import android.widget.CheckBox;

import app.ads.GuideDrinkSetupTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.AspectManager;

public final class DrinkToggleClickListener implements android.view.View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;
    /**
     * The fragment whose cb_drink box is toggled; it is passed in by
     * GuideDrinkFragment.initActions.
     */
    final GuideDrinkFragment fragment;

    DrinkToggleClickListener(GuideDrinkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory
                .makeJoinPoint(clickJoinPoint, (Object) this, (Object) this, (Object) view);
        AspectManager.getInstance().hookViewClick((new
                GuideDrinkSetupTask(new Object[]{this,
                                                 view, joinPoint}))
                                                          .linkClosureAndJoinPoint(69648));
    }

    /**
     * Both lookups hit the fragment's id cache and return the same check box, so the box is set to
     * the negation of its own state: checked becomes unchecked. Each Intrinsics check throws if
     * the fragment has no view.
     */
    public static final void toggleCheckBox(DrinkToggleClickListener listener, View
            view, JoinPoint joinPoint) {
        CheckBox checkBox = (CheckBox) listener.fragment
                .findCachedView(R.id.cb_drink);
        Intrinsics
                .checkNotNullExpressionValue(checkBox, "cb_drink");
        CheckBox currentBox = (CheckBox) listener.fragment
                .findCachedView(R.id.cb_drink);
        Intrinsics
                .checkNotNullExpressionValue(currentBox, "cb_drink");
        checkBox.setChecked(!currentBox.isChecked());
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("GuideDrinkFragment.kt",
                                   DrinkToggleClickListener.class);
        // Describes the toggle row's onClick, named as $initActions$1. It is built once when the
        // class loads and combined with the listener and view on every click.
        clickJoinPoint = factory.makeStaticPart("method-execution", factory
                .makeMethodSig("11", "onClick",
                               "health.steptracker.pedometer.free.guide.view.drink.GuideDrinkFragment$initActions$1",
                               "android.view.View", "it", "", "void"), 58);
    }
}
