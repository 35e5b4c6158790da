/*
 * Click listener for the detail dialog's negative button. onClick wraps the click in a
 * NegativeClickClosure and hands it to AspectManager.hookViewClick. effectiveRegions does the
 * actual work: it logs an event, notifies the caller's listener and dismisses the dialog.
 */
package app.ads;

import android.content.DialogInterface;
import android.view.View;

final class NegativeClickListener implements View.OnClickListener {
	final PrivacyDetailDialog dialog;
    final DialogInterface.OnClickListener listener;

    /**
     * The event is sent and the listener notified before dismissDialog, so the listener still
     * receives the live dialog.
     */
    static final void effectiveRegions(NegativeClickListener negativeClickListener, View view, JoinPoint jointPoint) {
        PrivacyDetailDialog.sendEvent(negativeClickListener.dialog, StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
        DialogInterface.OnClickListener listener = negativeClickListener.listener;
        if (listener != null) {
            // -2 is DialogInterface.BUTTON_NEGATIVE, the value a standard AlertDialog passes for
            // its negative button; a null listener is skipped.
            listener.onClick((DialogInterface) negativeClickListener.dialog.getDialog(), -2);
        }
        ((PrivacyDetailDialog) negativeClickListener.dialog).dismissDialog();
    }

	NegativeClickListener(PrivacyDetailDialog dialog, DialogInterface.OnClickListener listener) {
		this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(NegativeClickListener.joinPoint, this, this, view);
        AspectManager.getInstance().hookViewClick((new NegativeClickClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
    }

    static {
        // Runs once when the class loads, before any onClick can read joinPoint.
        NegativeClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        JoinPointFactory ds = new JoinPointFactory(StringDecryptor.decryptString(""), NegativeClickListener.class);
        joinPoint = ds.createSignature(
                StringDecryptor.decryptString(""),
                ds.createMethodSignature(
                        StringDecryptor.decryptString(""),
                        StringDecryptor.decryptString(""),
                        StringDecryptor.decryptString(""),
                        StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), "", StringDecryptor.decryptString("")
                ),
                65
        );
    }
    // No initializer: the static block above has already set it.
    private static JoinPoint.JoinPointSignature joinPoint;
}
