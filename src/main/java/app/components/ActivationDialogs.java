package app.components;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import app.ads.HostConfig;
import app.ads.PreferenceCache;
import app.ads.PrefKey;

/** The host/token editor's notices: saved, the settings now in force, the activation token. */
final class ActivationDialogs {
    private ActivationDialogs() {
    }

    /** After a host or region was saved: says so; its button shows the settings now in force. */
    static void showSavedDialog(ActivationScreen.Companion screen, Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Saved")
                .setMessage(summary())
                .setPositiveButton("OK", new ConfirmDialogListener(context))
                .show();
    }

    /** The settings now in force; they apply from the next start of the app. */
    static void showConfirmDialog(ActivationScreen.Companion screen, Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Restart the app to use these settings")
                .setMessage(summary())
                .setPositiveButton("OK", null)
                .show();
    }

    /** After an activation (or a token entered by hand): the token, on the editor if it is on show. */
    static void showActivationDialog(ActivationScreen.Companion screen) {
        ActivationScreen current = screen.current;
        if (current == null || current.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(current)
                .setTitle("Activation token")
                .setMessage(valueOrNone(PreferenceCache.Companion.getInstance().getKeyString(PrefKey.ACTIVATE_TOKEN)))
                .setPositiveButton("OK", null)
                .show();
    }

    private static String summary() {
        return "Host: " + valueOrNone(HostConfig.INSTANCE.getApiHost())
                + "\nToken: " + valueOrNone(PreferenceCache.Companion.getInstance().getKeyString(PrefKey.ACTIVATE_TOKEN));
    }

    private static String valueOrNone(String value) {
        return TextUtils.isEmpty(value) ? "(none)" : value;
    }
}
