/*
 * Shows a BasePrivacyDialog: builds the dialog, tries to show it with outside touches disabled,
 * then calls the builder's onAccept.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogHelper {
	public static final DialogHelper INSTANCE = new DialogHelper();

    public static AlertDialog showDialog(Context context, BasePrivacyDialog basePrivacyDialog) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        if (basePrivacyDialog == null) {
            return null;
        } else {
            // onAccept runs whenever create() returns a dialog, even if showing it threw; a null
            // builder returns null with no calls made.
            AlertDialog dialog = basePrivacyDialog.create();
            if (dialog != null) {
                showSafely((Dialog) dialog);
                basePrivacyDialog.onAccept();
            }

            return dialog;
        }
    }

    private static final boolean showSafely(Dialog dialog) {
		boolean showSuccessed = false;

		try {
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			showSuccessed = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return showSuccessed;
	}

    private DialogHelper() {
    }

}
