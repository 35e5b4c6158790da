package app.components;

import android.content.DialogInterface;

import app.ads.AspectManager;
import app.ads.Decryptor;
import app.ads.DialogClickTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import org.aspectj.runtime.internal.Conversions;

/**
 * Click listener that dismisses a dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE;

    private static JoinPoint.JoinPointSignature dismissSignature = null;

    static {
        initJoinPoints();
        INSTANCE = new DismissClickListener();
    }

    DismissClickListener() {
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory(Decryptor.decryptString(""), DismissClickListener.class);
        dismissSignature = factory.createSignature(Decryptor.decryptString(""),
                factory.createMethodSignature(Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), "", Decryptor.decryptString("")), 450);
    }

    public static final void handleDismiss(DismissClickListener self, DialogInterface dialog, int which, JoinPoint joinPoint) {
        dialog.dismiss();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = JoinPointFactory.createJoinPoint(dismissSignature,
                this, this, dialog, Conversions.intObject(which));
        AspectManager.getInstance().hookDialogClick(
                new DialogClickTask(new Object[]{this, dialog, Conversions.intObject(which), joinPoint})
                        .linkClosureAndJoinPoint(69648));
    }
}
