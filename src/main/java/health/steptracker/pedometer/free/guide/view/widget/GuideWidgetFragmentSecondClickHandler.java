/*
 * Click listener for the "not now" button. onClick passes the listener, view and a join point to
 * AspectManager.hookViewClick. onClickAdvice logs "later_click" when a tracker exists and then
 * always moves the guide to its next page.
 */
package health.steptracker.pedometer.free.guide.view.widget;

import android.view.View;

import app.ads.AspectManager;
import app.ads.GuideWidgetSecondClickAction;
import app.ads.EventTracker9;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

public final class GuideWidgetFragmentSecondClickHandler implements View.OnClickListener {
    final GuideWidgetFragment fragment;
    private static JoinPoint.JoinPointSignature ajc$staticPart;

    static {
        ajc$preClinit();
    }

    GuideWidgetFragmentSecondClickHandler(GuideWidgetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called once from the static initializer, so the shared signature exists before the first
     * click.
     */
    private static void ajc$preClinit() {
        JoinPointFactory factory = new JoinPointFactory("GuideWidgetFragment.kt", GuideWidgetFragmentSecondClickHandler.class);
        ajc$staticPart = factory.makeStaticPart("method-execution", factory.makeSignature("11", "onClick", "health.steptracker.pedometer.free.guide.view.widget.GuideWidgetFragment$initActions$2", "android.view.View", "it", "", "void"), 91);
    }

    public static final void onClickAdvice(GuideWidgetFragmentSecondClickHandler $aspectOf, View it, JoinPoint thisJoinPoint) {
        EventTracker9 tracker = GuideWidgetFragment.getTracker($aspectOf.fragment);
        if (tracker != null) {
            tracker.track("guide_widget_page", "action", "later_click");
        }

        // Runs even when the tracker is null; only the logging depends on it.
        GuideWidgetFragment.goNext($aspectOf.fragment);
    }

    @Override
    public final void onClick(View view) {
        JoinPoint thisJoinPoint = JoinPointFactory.makeJoinPoint(ajc$staticPart, (Object)this, (Object)this, (Object)view);
        AspectManager.getInstance().hookViewClick((new GuideWidgetSecondClickAction(new Object[]{this, view, thisJoinPoint})).linkClosureAndJoinPoint(69648));
    }
}
