// Stand-in for the Google ads consent library's ConsentInformation: the stored status, and the EEA check from the device's country.
package com.google.ads.consent;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import standin.PlainAd;

public final class ConsentInformation {
    private static final Set<String> EEA = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT",
            "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB", "IS", "LI", "NO", "CH"));
    private static ConsentInformation instance;

    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation(context);
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        PlainAd.post(() -> listener.onConsentInfoUpdated(getConsentStatus()));
    }

    public ConsentStatus getConsentStatus() {
        String s = context.getSharedPreferences("ads.consent", Context.MODE_PRIVATE).getString("status", null);
        return s == null ? ConsentStatus.UNKNOWN : ConsentStatus.valueOf(s);
    }

    /** Whether the request comes from the EEA or an unknown place. */
    public boolean isRequestLocationInEeaOrUnknown() {
        String country = Locale.getDefault().getCountry();
        return country == null || country.isEmpty() || EEA.contains(country.toUpperCase(Locale.US));
    }
}
