/*
 * Preference screen for privacy consent: an improve checkbox, a subscribe checkbox and an
 * erase-data row. onCreate loads the layout, binds each preference to its stored consent state and
 * a click listener, adds a toolbar, then logs the visit. The listeners in this package share the
 * activity and call back into it through recordPrivacyChoice to log their events.
 */
package app.components;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.ads.CompatPreferenceActivity;
import app.ads.ConsentManager4;
import app.ads.Decryptor;
import app.ads.MissingValueException;
import app.ads.core.util.R;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacySettingsActivity extends CompatPreferenceActivity {
    /**
     * Static entry point so the listeners can log through the private logPrivacyEvent.
     */
    public static final void recordPrivacyChoice(PrivacySettingsActivity this_, String str, String label) {
        this_.logPrivacyEvent(str, label);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.layout.privacy_improve_layout);
        // Preferences must be loaded from the resource before bindPreferences can find them.
        bindPreferences();
        setupToolbar();
        logPrivacyEvent(Decryptor.decryptString(""), Decryptor.decryptString(""));
    }

    // Adds the toolbar above the preference list unless it is already there.
    private final void setupToolbar() {
        CharSequence title = getString(R.string.optpage_help_improve);
        ListView listView = getListView();
        Intrinsics.checkNotNull(listView, Decryptor.decryptString(""));
        ViewParent vp = listView.getParent();
        Intrinsics.checkNotNull(vp, Decryptor.decryptString(""));
        vp = vp.getParent();
        Intrinsics.checkNotNull(vp, Decryptor.decryptString(""));
        // The third parent above the list view must be a LinearLayout; a null throws
        // MissingValueException and another view type fails the cast.
        vp = vp.getParent();
        if (vp == null) {
            throw new MissingValueException(Decryptor.decryptString(""));
        }
        LinearLayout layout = (LinearLayout) vp;
        // Skips adding when a toolbar is already there, so the toolbar is never added twice.
        if (layout.findViewById(R.id.toolbar) != null) {
            return;
        }
        // Inflated without attaching so it can be inserted at index 0, above the list.
        View view = LayoutInflater.from(this).inflate(R.layout.privacy_toolbar, layout, false);
        if (view == null) {
            throw new MissingValueException(Decryptor.decryptString(""));
        }
        Toolbar toolbar = (Toolbar) view;
        layout.addView(toolbar, 0);
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    private final void bindPreferences() {
        PreferenceScreen prefScreen = (PreferenceScreen) findPreference(Decryptor.decryptString(""));
        CheckBoxPreference improvePreference = (CheckBoxPreference) findPreference(Decryptor.decryptString(""));
        CheckBoxPreference subscribePreference = (CheckBoxPreference) findPreference(Decryptor.decryptString(""));
        Preference eraseDataPreference = findPreference(Decryptor.decryptString(""));
        // Each preference is optional; a missing one is simply not bound.
        if (improvePreference != null) {
            improvePreference.setChecked(ConsentManager4.accessor.getInstance(this).isPersonalizedAds());
            improvePreference.setOnPreferenceClickListener(new ImproveToggleListener(this, improvePreference, subscribePreference));
        }

        if (subscribePreference != null) {
            // Subscribe is editable only while personalized ads are on; otherwise it is shown
            // checked and disabled, the same state DisableImproveConfirmListener sets.
            if (ConsentManager4.accessor.getInstance(this).isPersonalizedAds()) {
                subscribePreference.setEnabled(true);
                subscribePreference.setChecked(ConsentManager4.accessor.getInstance(this).isDataSharingAllowed());
            } else {
                subscribePreference.setEnabled(false);
                subscribePreference.setChecked(true);
            }

            subscribePreference.setOnPreferenceClickListener(new SubscribeToggleListener(this, subscribePreference));
        }

        String userId = ConsentManager4.accessor.getInstance(this).getUserId();
        if (eraseDataPreference != null) {
            if(prefScreen != null) {
                // With no user id there is nothing to erase, so the row is removed from the
                // screen.
                if (TextUtils.isEmpty(userId)) {
                    prefScreen.removePreference(eraseDataPreference);
                }
            }

            // The listener is set even when the row was removed.
            eraseDataPreference.setOnPreferenceClickListener(new EraseDataClickListener(this, userId));
        }
    }

    private final void logPrivacyEvent(String detail, String label) {
        String category = Decryptor.decryptString("");
        // Every event shares one category; the action is a fixed prefix followed by detail.
        String action = Decryptor.decryptString("") + detail;
        ConsentManager4.accessor.getInstance(this).trackEvent(category, action, label);
    }
}
