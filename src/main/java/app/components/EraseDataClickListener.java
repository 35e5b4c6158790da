/*
 * Opens the erase-data dialog when its preference row is tapped. It logs the tap, fills the
 * summary text with the user id, attaches an EraseDataConfirmListener to the positive button and
 * shows the dialog through DialogHelper.
 */
package app.components;

import android.preference.Preference;

import app.ads.Decryptor;
import app.ads.core.util.R;
import app.ads.PrivacyDetailDialog;
import app.ads.DialogHelper;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

final class EraseDataClickListener implements Preference.OnPreferenceClickListener {
    final PrivacySettingsActivity activity;
    /**
     * Taken from the consent manager in bindPreferences; may be empty.
     */
    final String userId;

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        PrivacySettingsActivity.recordPrivacyChoice(activity, Decryptor.decryptString(""), Decryptor.decryptString(""));
        PrivacyDetailDialog dialog = new PrivacyDetailDialog(activity, Decryptor.decryptString(""));
        String ok = activity.getString(R.string.hint_privacy_dialog_ok_text);
        String msg = activity.getString(R.string.optpage_erase_privacy_data_summary);
        kotlin.jvm.internal.StringCompanionObject companion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
        Intrinsics.checkNotNull(msg, Decryptor.decryptString(""));
        // Arrays.copyOf of a one-element array yields that same single argument, so userId fills
        // the first placeholder of the summary pattern.
        msg = String.format(msg, Arrays.copyOf(new Object[]{userId}, 1));
        Intrinsics.checkNotNull(msg, Decryptor.decryptString(""));
        dialog.setMessageText(msg);
        Intrinsics.checkNotNull(ok, Decryptor.decryptString(""));
        dialog.applyPositiveButton(ok, new EraseDataConfirmListener(this));
        DialogHelper.showDialog(activity, dialog);
        // False tells the Preference framework the click is not consumed here.
        return false;
    }

    EraseDataClickListener(PrivacySettingsActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

}
