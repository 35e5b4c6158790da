/*
 * Handles clicks on the toolbar navigation button, which WebViewActivity registers in initViews.
 * Like the reload listener, onClick builds a join point from a signature prepared once per class.
 * It wraps the listener, the view and that join point in a NavigationBackClosure and passes it to
 * AspectManager. handleClick takes those same values and asks the activity to step back in page
 * history or close.
 */
package app.components;

import android.view.View;

import app.ads.AspectManager;
import app.ads.NavigationBackClosure;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StringDecryptor;

public class NavigationBackAspect implements View.OnClickListener{
	private static JoinPoint.JoinPointSignature staticPart = null;
	final WebViewActivity activity;

	NavigationBackAspect(WebViewActivity webViewActivity) {
		activity = webViewActivity;
	}

	private static void initJoinPoint() {
		JoinPointFactory joinPointFactory = new JoinPointFactory(StringDecryptor.decryptString(""), NavigationBackAspect.class);
		JoinPoint.JoinPointSignature wrapJointPointSignature = joinPointFactory.createSignature(StringDecryptor.decryptString(""),
				joinPointFactory.createMethodSignature(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""),
						StringDecryptor.decryptString(""),
						StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), "", StringDecryptor.decryptString("")), 191);
		staticPart = wrapJointPointSignature;
	}

	static {
		initJoinPoint();
	}
	public static final void handleClick(NavigationBackAspect navigationBackViewAspect, View view, JoinPoint joinpoint) {
		// goBackOrFinish returns early when the web view is gone, so no null check is needed here.
		// It is also the path the hardware back key takes.
		navigationBackViewAspect.activity.goBackOrFinish();
	}

	@Override
	public void onClick(View view) {
		JoinPoint linkWrapJoinPoint = JoinPointFactory.createJoinPoint(staticPart, this, this, view);
		AspectManager hooks = AspectManager.getInstance();
		Object[] objArray1 = {this, view, linkWrapJoinPoint};
		NavigationBackClosure aspectClosure1 = new NavigationBackClosure(objArray1);
		hooks.hookViewClick(aspectClosure1.linkClosureAndJoinPoint(69648));
	}

}
