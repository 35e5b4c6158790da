package app.components;

import android.content.DialogInterface;

import app.ads.AspectManager;
import app.ads.Decryptor;
import app.ads.DialogShowTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import org.aspectj.runtime.internal.Conversions;

/**
 * Click listener that closes the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    public static final CancelClickListener INSTANCE;

    private static JoinPoint.JoinPointSignature cancelSignature = null;

    static {
        initJoinPoints();
        INSTANCE = new CancelClickListener();
    }

    CancelClickListener() {
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory(Decryptor.decryptString(""), CancelClickListener.class);
        cancelSignature = factory.createSignature(Decryptor.decryptString(""),
                factory.createMethodSignature(Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), "", Decryptor.decryptString("")), 243);
    }

    public static final void handleDismiss(CancelClickListener self, DialogInterface dialog, int which, JoinPoint joinPoint) {
        dialog.dismiss();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = JoinPointFactory.createJoinPoint(cancelSignature,
                this, this, dialog, Conversions.intObject(which));
        AspectManager.getInstance().hookDialogClick(
                new DialogShowTask(new Object[]{this, dialog, Conversions.intObject(which), joinPoint})
                        .linkClosureAndJoinPoint(69648));
    }
}
