/*
 * Retry-button listener for a WebErrorView, built like the close listener but using a
 * WebErrorViewTask2 and the view's onRetry callback; the join point signature is created once in
 * the static initializer.
 */
package health.steptracker.pedometer.free.web.view;

import android.view.View;

import app.ads.AspectManager;
import kotlin.jvm.functions.Function0;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.WebErrorViewTask2;

public final class WebErrorView$2 implements View.OnClickListener {
	private static JoinPoint.JoinPointSignature joinPoint;
	final WebErrorView view;

	static {
		initJoinPoint();
	}

	WebErrorView$2(WebErrorView webErrorView) {
		this.view = webErrorView;
	}

	private static void initJoinPoint() {
		JoinPointFactory factory = new JoinPointFactory("WebErrorView.kt", WebErrorView$2.class);
		joinPoint = factory.makeStaticPart("method-execution", factory.makeSignature("11", "onClick", "health.steptracker.pedometer.free.web.view.WebErrorView$2", "android.view.View", "it", "", "void"), 33);
	}

	/**
	 * Does nothing while onRetry is null, including after detaching from the window cleared it.
	 */
	public static final void onRetryAdvice(WebErrorView$2 listener, View clickedView, JoinPoint clickJoinPoint) {
		Function0 onRetry = listener.view.getOnRetry();
		if (onRetry != null) {
			onRetry.invoke();
		}
	}

	@Override
	public final void onClick(View clickedView) {
		JoinPoint makeJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, clickedView);
		AspectManager aspectManager = AspectManager.getInstance();
		WebErrorViewTask2 webErrorViewTask2 = new WebErrorViewTask2(new Object[]{this, clickedView, makeJoinPoint});
		aspectManager.hookViewClick(webErrorViewTask2.linkClosureAndJoinPoint(69648));
	}
}
