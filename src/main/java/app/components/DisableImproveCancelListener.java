/*
 * Handles the negative button of the dialog that asks before turning off the improve preference. A
 * click builds a JoinPoint from the static part made once at class load, packs the listener,
 * dialog, boxed button index and join point into a closure, and hands it to AspectManager's
 * dialog-click hook.
 */
package app.components;

import android.content.DialogInterface;

import app.ads.JoinPointFactory;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.DisableImproveCancelClosure;
import app.ads.Decryptor;
import org.aspectj.runtime.internal.Conversions;

public final class DisableImproveCancelListener implements DialogInterface.OnClickListener {
    /**
     * Built once by initJoinPoint from the static block and reused by every onClick.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static  {
        initJoinPoint();
    }

    /**
     * Shared instance; the class holds no state, so one object serves every dialog.
     */
    public static final DisableImproveCancelListener INSTANCE = new DisableImproveCancelListener();

    DisableImproveCancelListener(){}

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory(Decryptor.decryptString(""), DisableImproveCancelListener.class);
        joinPoint = factory.makeStaticPart(
                Decryptor.decryptString(""),
                factory.makeSignature(
                        Decryptor.decryptString(""),
                        Decryptor.decryptString(""), Decryptor.decryptString(""), Decryptor.decryptString(""), Decryptor.decryptString(""), "", Decryptor.decryptString("")
                ), 83);
    }

    // Click body, run by the click hook through its closure; cancelling does nothing.
    public static final void onCancel(DisableImproveCancelListener ins, DialogInterface dialog, int which, JoinPoint jp) {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(DisableImproveCancelListener.joinPoint, this, this, (Object)dialog, Conversions.intObject(which));
        // The array order (this, dialog, which, join point) matches the parameters of onCancel.
        AspectManager.getInstance().hookDialogClick(new DisableImproveCancelClosure(new Object[]{this, dialog, Conversions.intObject(which), joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
