/*
 * Click listener for the detail dialog's positive button. onClick wraps the click in a
 * PositiveClickClosure and hands it to AspectManager.hookViewClick. effectiveRegions logs an
 * event, notifies the caller's listener and dismisses the dialog.
 */
package app.ads;

import android.content.DialogInterface;
import android.view.View;

final class PositiveClickListener implements View.OnClickListener {
	final PrivacyDetailDialog dialog;
	final DialogInterface.OnClickListener listener;

    /**
     * Logging and notifying come before dismissDialog, so the listener still gets the live dialog
     * from getDialog.
     */
    static final void effectiveRegions(PositiveClickListener positiveClickListener, View view, JoinPoint jointPoint) {
        PrivacyDetailDialog.sendEvent(positiveClickListener.dialog, StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));

        DialogInterface.OnClickListener listener = positiveClickListener.listener;
        if (listener != null) {
            // -1 is DialogInterface.BUTTON_POSITIVE, the value a standard AlertDialog passes for
            // its positive button; a null listener is skipped.
            listener.onClick((DialogInterface) positiveClickListener.dialog.getDialog(), -1);
        }
        ((PrivacyDetailDialog) positiveClickListener.dialog).dismissDialog();
    }

    PositiveClickListener(PrivacyDetailDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        JoinPoint clickJoinPoint = JoinPointFactory.makeJoinPoint(PositiveClickListener.joinPoint, this, this, view);
        AspectManager.getInstance().hookViewClick((new PositiveClickClosure(new Object[]{this, view, clickJoinPoint})).linkClosureAndJoinPoint(69648));
    }

    static {
        // Runs once when the class loads, so joinPoint is set before the first onClick passes it
        // to makeJoinPoint.
        PositiveClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        JoinPointFactory fileKt = new JoinPointFactory(StringDecryptor.decryptString(""), PositiveClickListener.class);
        joinPoint = fileKt.createSignature(
                StringDecryptor.decryptString(""),
                fileKt.createMethodSignature(
                        StringDecryptor.decryptString(""),
                        StringDecryptor.decryptString(""),
                        StringDecryptor.decryptString(""),
                        StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), "", StringDecryptor.decryptString("")
                ),
                48
        );
    }
    // No initializer: the static block above has already set it.
    private static JoinPoint.JoinPointSignature joinPoint;
}
