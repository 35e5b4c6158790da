/*
 * Reacts to taps on the improve checkbox using the stored consent state rather than the box's own
 * toggle. If personalized ads are off, it turns them and data sharing on at once and re-enables
 * subscribe. If they are on, it keeps the box checked and opens a confirm dialog whose buttons are
 * DisableImproveConfirmListener and the shared DisableImproveCancelListener.
 */
package app.components;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import app.ads.ConsentManager4;
import app.ads.Decryptor;
import app.ads.DialogHelper;
import app.ads.PrivacyDetailDialog;
import app.ads.core.util.R;
import kotlin.jvm.internal.Intrinsics;

final class ImproveToggleListener implements Preference.OnPreferenceClickListener {
    final PrivacySettingsActivity activity;
    final CheckBoxPreference improvePreference;
    /**
     * May be null when the layout has no subscribe checkbox; every use is guarded.
     */
    final CheckBoxPreference subscribePreference;

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Branches on the stored consent flag, not on the checkbox, so the box is set explicitly
        // in both branches.
        if (!ConsentManager4.accessor.getInstance(activity).isPersonalizedAds()) {
            improvePreference.setChecked(true);

            if (subscribePreference != null) {
                subscribePreference.setChecked(true);
                subscribePreference.setEnabled(true);
            }

            PrivacySettingsActivity.recordPrivacyChoice(activity, Decryptor.decryptString(""), Decryptor.decryptString(""));
            ConsentManager4.accessor.getInstance(activity).setPersonalizedAds(true);
            // Opting in also allows data sharing, matching the checked subscribe box.
            ConsentManager4.accessor.getInstance(activity).setDataSharingAllowed(true);

        } else {
            // Stays checked until the user confirms in the dialog.
            improvePreference.setChecked(true);

            // Turning off is deferred to the dialog's positive button.
            PrivacyDetailDialog pd = new PrivacyDetailDialog(activity, Decryptor.decryptString(""));
            pd.setMessageText(activity.getString(R.string.hint_privacy_confirm_disable_userdata_collect_msg));
            String btn1 = activity.getString(R.string.hint_privacy_dialog_positive_text);
            String btn2 = activity.getString(R.string.hint_privacy_dialog_negative_text);
            Intrinsics.checkNotNull(btn1, Decryptor.decryptString(""));
            pd.applyPositiveButton(btn1, new DisableImproveConfirmListener(this));
            Intrinsics.checkNotNull(btn2, Decryptor.decryptString(""));
            pd.applyNegativeButton(btn2, DisableImproveCancelListener.INSTANCE);
            DialogHelper.showDialog(activity, pd);
        }

        // False: the click is not reported as consumed.
        return false;
    }

    ImproveToggleListener(PrivacySettingsActivity activity, CheckBoxPreference improve, CheckBoxPreference subscribe) {
        this.activity = activity;
        this.improvePreference = improve;
        this.subscribePreference = subscribe;
    }
}
