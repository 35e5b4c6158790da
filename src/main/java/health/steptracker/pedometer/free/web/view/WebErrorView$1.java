/*
 * Close-button listener for a WebErrorView: onClick wraps itself, the clicked view and a join
 * point shared by all instances into a WebErrorViewTask for AspectManager.hookViewClick, and
 * onCloseAdvice holds the handling, which runs the view's onClose callback.
 */
package health.steptracker.pedometer.free.web.view;

import android.view.View;

import app.ads.AspectManager;
import kotlin.jvm.functions.Function0;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.WebErrorViewTask;

public final class WebErrorView$1 implements View.OnClickListener {
    private static JoinPoint.JoinPointSignature joinPoint;
    final WebErrorView view;

    static {
        initJoinPoint();
    }

    WebErrorView$1(WebErrorView webErrorView) {
        this.view = webErrorView;
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("WebErrorView.kt", WebErrorView$1.class);
        joinPoint = factory.makeStaticPart("method-execution", factory.makeSignature("11", "onClick", "health.steptracker.pedometer.free.web.view.WebErrorView$1", "android.view.View", "it", "", "void"), 30);
    }

    /**
     * Reads onClose at call time, so nothing runs after detaching cleared it until a new callback
     * is set.
     */
    public static final void onCloseAdvice(WebErrorView$1 listener, View clickedView, JoinPoint clickJoinPoint) {
        Function0 onClose = listener.view.getOnClose();
        if (onClose != null) {
            onClose.invoke();
        }
    }

    @Override
    public final void onClick(View clickedView) {
        JoinPoint makeJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, clickedView);
        AspectManager aspectManager = AspectManager.getInstance();
        WebErrorViewTask webErrorViewTask = new WebErrorViewTask(new Object[]{this, clickedView, makeJoinPoint});
        aspectManager.hookViewClick(webErrorViewTask.linkClosureAndJoinPoint(69648));
    }
}
