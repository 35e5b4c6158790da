package app.components;

import android.content.Context;
import android.content.DialogInterface;

import app.ads.AspectManager;
import app.ads.Decryptor;
import app.ads.DialogCancelTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import org.aspectj.runtime.internal.Conversions;

/**
 * Listener for confirmation dialog buttons.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    private static JoinPoint.JoinPointSignature confirmSignature = null;

    static {
        initJoinPoints();
    }

    final Context context;

    ConfirmDialogListener(Context context) {
        this.context = context;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory(Decryptor.decryptString(""), ConfirmDialogListener.class);
        confirmSignature = factory.createSignature(Decryptor.decryptString(""),
                factory.createMethodSignature(Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), "", Decryptor.decryptString("")), 448);
    }

    public static final void handleConfirm(ConfirmDialogListener self, DialogInterface dialog, int which, JoinPoint joinPoint) {
        ActivationDialogs.showConfirmDialog(ActivationScreen.dialogSignature, self.context);
        dialog.dismiss();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = JoinPointFactory.createJoinPoint(confirmSignature,
                this, this, dialog, Conversions.intObject(which));
        AspectManager.getInstance().hookDialogClick(
                new DialogCancelTask(new Object[]{this, dialog, Conversions.intObject(which), joinPoint})
                        .linkClosureAndJoinPoint(69648));
    }
}
