package app.components;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ads.AppVersion;
import app.ads.HostConfig;
import app.ads.PreferenceCache;
import app.ads.PrefKey;

/** The rows of the host/token editor (ActivationScreen) and what a tap on each opens. */
enum ItemAction {
    /** The server host: shown, with a button that opens the host input (TokenEditDialogListener). */
    HOST("Server host") {
        @Override
        public void clickAction(ActivationScreen screen) {
            String host = HostConfig.INSTANCE.getApiHost();
            new AlertDialog.Builder(screen)
                    .setTitle(title)
                    .setMessage(TextUtils.isEmpty(host) ? "(none)" : host)
                    .setPositiveButton("Edit", new TokenEditDialogListener(screen))
                    .setNegativeButton("Cancel", null)
                    .show();
        }
    },
    /** The activation token: an input holding the current token, saved by TokenSaveConfirmListener. */
    TOKEN("Activation token") {
        @Override
        public void clickAction(ActivationScreen screen) {
            AppCompatEditText input = new AppCompatEditText(screen);
            input.setText(PreferenceCache.Companion.getInstance().getKeyString(PrefKey.ACTIVATE_TOKEN));
            int padding = AppVersion.INSTANCE.dpToPx(screen, 16.0f);
            input.setPadding(padding, padding, padding, padding);
            new AlertDialog.Builder(screen)
                    .setTitle(title)
                    .setView((View) input)
                    .setPositiveButton("Save", new TokenSaveConfirmListener(input))
                    .setNegativeButton("Cancel", null)
                    .show();
        }
    };

    final String title;

    ItemAction(String title) {
        this.title = title;
    }

    public abstract void clickAction(ActivationScreen screen);
}
