/*
 * Handles the positive button of the erase-data dialog. A click builds a JoinPoint from the static
 * part made at class load and passes a closure holding listener, dialog, boxed button index and
 * join point to AspectManager's dialog hook; onConfirm reaches the activity through the stored
 * EraseDataClickListener and records the confirmation.
 */
package app.components;

import android.content.DialogInterface;

import app.ads.JoinPointFactory;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.EraseDataConfirmClosure;
import app.ads.Decryptor;
import org.aspectj.runtime.internal.Conversions;

public final class EraseDataConfirmListener implements DialogInterface.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    static  {
        initJoinPoint();
    }

    /**
     * Link back to the click listener, used only for its activity.
     */
    final EraseDataClickListener listener;

    EraseDataConfirmListener(EraseDataClickListener listener) {
        this.listener = listener;
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory(Decryptor.decryptString(""), EraseDataConfirmListener.class);
        joinPoint = factory.makeStaticPart(
                Decryptor.decryptString(""),
                factory.makeSignature(
                        Decryptor.decryptString(""),
                        Decryptor.decryptString(""), Decryptor.decryptString(""), Decryptor.decryptString(""), Decryptor.decryptString(""), "", Decryptor.decryptString("")
                ), 139);
    }

    // Click body, run by the click hook through its closure.
    public static final void onConfirm(EraseDataConfirmListener listener, DialogInterface dialog, int which, JoinPoint jp) {
        // The logged event is the only effect of confirming in this method.
        PrivacySettingsActivity.recordPrivacyChoice(listener.listener.activity, Decryptor.decryptString(""), Decryptor.decryptString(""));
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(EraseDataConfirmListener.joinPoint, this, this, (Object)dialog, Conversions.intObject(which));
        // Closure array order matches onConfirm's parameters: listener, dialog, button index, join
        // point.
        AspectManager.getInstance().hookDialogClick(new EraseDataConfirmClosure(new Object[]{this, dialog, Conversions.intObject(which), joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
