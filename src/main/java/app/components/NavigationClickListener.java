/*
 * Closes the privacy settings screen when the toolbar's navigation icon is tapped. The click is
 * wrapped in a join point and closure and sent through AspectManager's view-click hook, whose
 * closure calls finishActivity.
 */
package app.components;

import android.view.View;

import app.ads.AspectManager;
import app.ads.Decryptor;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.PositiveClickClosure;

public final class NavigationClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    static  {
        initJoinPoint();
    }

    /**
     * Screen to finish; set by setupToolbar.
     */
    final PrivacySettingsActivity activity;

    NavigationClickListener(PrivacySettingsActivity activity) {
        this.activity = activity;
    }


    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory(Decryptor.decryptString(""), NavigationClickListener.class);
        joinPoint = factory.makeStaticPart(
                Decryptor.decryptString(""),
                factory.makeSignature(
                        Decryptor.decryptString(""),
                        Decryptor.decryptString(""), Decryptor.decryptString(""), Decryptor.decryptString(""), Decryptor.decryptString(""), "", Decryptor.decryptString("")
                ), 42);
    }

    // Click body, run by the click hook through its closure.
    public static final void finishActivity(NavigationClickListener listener, View v, JoinPoint jp) {
        listener.activity.finish();
    }

    @Override
    public final void onClick(View v) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(NavigationClickListener.joinPoint, this, this, v);
        // Array order (this, view, join point) matches finishActivity's parameters.
        AspectManager.getInstance().hookViewClick(new PositiveClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
