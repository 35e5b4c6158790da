/*
 * Click listener for the bottom ad card of MainBottomAdView. onClick does not act by itself: it
 * packs itself, the clicked view and a join point built from the static signature into a
 * MainBottomAdClosure and passes that to AspectManager.hookViewClick. handleClick holds the card's
 * response: it drops the current poster, starts a new ad load and then calls the view's empty-card
 * listener.
 */
package health.steptracker.pedometer.free.main.view.widget;

import android.view.View;

import kotlin.jvm.functions.Function0;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.MainBottomAdClosure;

public final class MainBottomAdView$1 implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused by every onClick call as the fixed part of
     * its join point.
     */
    private static JoinPoint.JoinPointSignature ajc$tjp_0 = null;
    final MainBottomAdView mainBottomAdView;

    static {
        ajc$preClinit();
    }

    MainBottomAdView$1(MainBottomAdView view) {
        mainBottomAdView = view;
    }

    /**
     * Describes onClick of this class, taking one View named "it" and returning void.
     */
    private static void ajc$preClinit() {
        JoinPointFactory factory;
        ajc$tjp_0 = (factory = new JoinPointFactory("MainBottomAdView.kt", MainBottomAdView$1.class))
                .makeStaticPart("method-execution",
                factory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.main.view.widget.MainBottomAdView$1",
                "android.view.View", "it", "", "void"), 64);
    }

    // Actual click handling, run through the click hook.
    public static final void handleClick(MainBottomAdView$1 o, View it, JoinPoint joinPoint) {
        // Release runs before load, so the poster under the tab id is removed before loadAd asks
        // for that tab id again. The listener can be null, for example after the view is detached.
        MainBottomAdView.access$callReleaseAd(o.mainBottomAdView);
        MainBottomAdView.access$callLoadAd(o.mainBottomAdView);
        Function0 listener = MainBottomAdView.access$getEmptyAdCardClickListener(o.mainBottomAdView);
        if (listener != null) {
            listener.invoke();
        }
    }

    @Override
    public final void onClick(View it) {
        // The click is not handled here directly. The listener, the view and the join point are
        // wrapped in a closure and given to AspectManager.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(ajc$tjp_0, this, this, it);
        AspectManager hooks = AspectManager.getInstance();
        Object[] args = {this, it, joinPoint};
        hooks.hookViewClick(new MainBottomAdClosure(args).linkClosureAndJoinPoint(69648));
    }
}
