/*
 * Handles the negative button of the dialog that asks before turning off data sharing. A click
 * builds a JoinPoint from the static part prepared at class load, boxes the button index with
 * ArgUnboxer, and passes a ListenerClosure holding listener, dialog, index and join point to
 * AspectManager's dialog-click hook.
 */
package app.components;

import android.content.DialogInterface;

import app.ads.JoinPointFactory;
import app.ads.ArgUnboxer;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.ListenerClosure;
import app.ads.Decryptor;

public final class DisableSubscribeCancelListener implements DialogInterface.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    static  {
        initJoinPoint();
    }

    /**
     * Stateless, so this single instance is handed to every subscribe dialog.
     */
    public static final DisableSubscribeCancelListener INSTANCE = new DisableSubscribeCancelListener();

    DisableSubscribeCancelListener(){}

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory(Decryptor.decryptString(""), DisableSubscribeCancelListener.class);
        joinPoint = factory.makeStaticPart(
                Decryptor.decryptString(""),
                factory.makeSignature(
                        Decryptor.decryptString(""),
                        Decryptor.decryptString(""), Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), "", Decryptor.decryptString("")
                ), 120);
    }

    // Click body, run by the click hook through its closure; cancelling does nothing.
    public static final void onCancel(DisableSubscribeCancelListener listener, DialogInterface dialog, int which, JoinPoint jp) {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(DisableSubscribeCancelListener.joinPoint, this, this, (Object) dialog, ArgUnboxer.box(which));
        // Array order (this, dialog, which, join point) matches onCancel's parameters.
        AspectManager.getInstance().hookDialogClick(new ListenerClosure(new Object[]{this, dialog, ArgUnboxer.box(which), joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
