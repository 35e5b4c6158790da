/*
 * Handles clicks on the page-reload button that WebViewActivity registers in initViews. Each click
 * builds a join point from a signature prepared once in the static initializer. It packs the
 * listener, the view and that join point into a ViewClickTask and hands the task to the shared
 * AspectManager. handleClick takes the same three values and reloads the activity's web view.
 */
package app.components;

import android.view.View;

import app.ads.AspectManager;
import app.ads.ViewClickTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StringDecryptor;

public class ClickTracingAspect implements View.OnClickListener{
	/**
	 * Set once by the static block and shared by every instance of this listener.
	 */
	private static JoinPoint.JoinPointSignature staticPart = null;
	final WebViewActivity activity;

	ClickTracingAspect(WebViewActivity webViewActivity) {
		activity = webViewActivity;
	}

	private static void initJoinPoint() {
		JoinPointFactory joinPointFactory = new JoinPointFactory(StringDecryptor.decryptString(""), ClickTracingAspect.class);
		JoinPoint.JoinPointSignature wrapJointPointSignature = joinPointFactory.createSignature(StringDecryptor.decryptString(""),
				joinPointFactory.createMethodSignature(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""),
						StringDecryptor.decryptString(""),
						StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), "", StringDecryptor.decryptString("")), 198);
		staticPart = wrapJointPointSignature;
	}

	static {
		initJoinPoint();
	}
	public static final void handleClick(ClickTracingAspect clickTracingViewAspect, View view, JoinPoint joinpoint) {

		// webView is null after the activity's onDestroy, so a click that arrives late does
		// nothing.
		if (clickTracingViewAspect.activity.webView != null) {
			clickTracingViewAspect.activity.webView.reload();
		}

	}

	@Override
	public void onClick(View view) {
		JoinPoint linkWrapJoinPoint = JoinPointFactory.createJoinPoint(staticPart, this, this, view);
		AspectManager hooks = AspectManager.getInstance();
		Object[] objArray1 = {this, view, linkWrapJoinPoint};
		ViewClickTask aspectClosure1 = new ViewClickTask(objArray1);
		hooks.hookViewClick(aspectClosure1.linkClosureAndJoinPoint(69648));
	}

}
