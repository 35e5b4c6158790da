/*
 * Carries out the data-sharing opt-out when the user confirms in the subscribe dialog. It keeps
 * the SubscribeToggleListener that opened the dialog to reach the activity and checkbox. onClick
 * sends the click through AspectManager's dialog hook in a closure, and onConfirm unchecks
 * subscribe, logs the choice and turns data sharing off.
 */
package app.components;

import android.content.DialogInterface;

import app.ads.JoinPointFactory;
import app.ads.ArgUnboxer;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.DisableSubscribeConfirmClosure;
import app.ads.ConsentManager4;
import app.ads.Decryptor;

public final class DisableSubscribeConfirmListener implements DialogInterface.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    static  {
        initJoinPoint();
    }

    /**
     * Gives access to the activity and the subscribe checkbox, which here must be non-null.
     */
    final SubscribeToggleListener listener;

    DisableSubscribeConfirmListener(SubscribeToggleListener activity) {
        this.listener = activity;
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory(Decryptor.decryptString(""), DisableSubscribeConfirmListener.class);
        joinPoint = factory.makeStaticPart(
                Decryptor.decryptString(""),
                factory.makeSignature(
                        Decryptor.decryptString(""),
                        Decryptor.decryptString(""), Decryptor.decryptString(""), Decryptor.decryptString(""), Decryptor.decryptString(""), "", Decryptor.decryptString("")
                ), 116);
    }

    // Click body, run by the click hook through its closure.
    public static final void onConfirm(DisableSubscribeConfirmListener listener, DialogInterface dialog, int which, JoinPoint jp) {
        // Undoes the checked state SubscribeToggleListener kept while the dialog was open.
        listener.listener.subscribePreference.setChecked(false);

        PrivacySettingsActivity.recordPrivacyChoice(listener.listener.activity, Decryptor.decryptString(""), Decryptor.decryptString(""));
        // Only data sharing is cleared; personalized ads and the improve checkbox are left as they
        // are.
        ConsentManager4.accessor.getInstance(listener.listener.activity).setDataSharingAllowed(false);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(DisableSubscribeConfirmListener.joinPoint, this, this, (Object)dialog, ArgUnboxer.box(which));
        AspectManager.getInstance().hookDialogClick(new DisableSubscribeConfirmClosure(new Object[]{this, dialog, ArgUnboxer.box(which), joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
