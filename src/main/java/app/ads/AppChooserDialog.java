package app.ads;

import android.app.Dialog;
import android.content.Context;

/** The mail-app picker dialog of EmailChooser and FeedbackEmailHelper; the caller sets its content view. */
public final class AppChooserDialog extends Dialog {
    public AppChooserDialog(Context context) {
        super(context);
    }
}
