/*
 * Starts consent status updates with the consent SDK and adds consent extras to AdMob requests.
 * updateConsent cuts a consent id out of the given publisher id, between the positions of two
 * marker strings. If it finds one, it marks a request as pending and asks ConsentInformation for
 * an update; a malformed id is instead reported as an error through the analytics tracker. The
 * static consentPending flag is shared by every call and blocks new requests; only the failure
 * callback clears it, so after a successful update later calls return early. applyConsentToRequest
 * chooses extras from the engine's view type.
 */
package app.ads;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentManager {
    private static boolean consentPending;
    public static final ConsentManager INSTANCE = new ConsentManager();

    public final void updateConsent(String publisherId) {
        Intrinsics.checkNotNull((Object) publisherId, StringDecryptor.decryptString(""));
        // Devices below KitKat (API 19) skip the consent update entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (consentPending) {
            return;
        }
        CharSequence charSequence = publisherId;
        if (TextUtils.isEmpty(charSequence)) {
            return;
        }
        String prefix = StringDecryptor.decryptString("");
        String suffix = StringDecryptor.decryptString("");
        // Looks up the first position of each marker. A negative result means that marker is
        // absent.
        int startIndex = StringUtils.indexOf(charSequence, prefix, 0, false, 6, null);
        int endIndex = StringUtils.indexOf(charSequence, suffix, 0, false, 6, null);
        // A missing marker, or a suffix that does not come after the prefix, counts as a malformed
        // id and is logged instead of requested.
        if (startIndex < 0 || endIndex < 0) {
            logEvent(publisherId);
        } else if (startIndex >= endIndex) {
            logEvent(publisherId);
        } else {
            // The id runs from the start of the prefix marker up to, but not including, the suffix
            // marker, so it keeps the prefix itself. For example, with the prefix at 3 and the
            // suffix at 10, the id is characters 3 through 9.
            String consentId = publisherId.substring(startIndex, endIndex);
            Intrinsics.checkNotNullExpressionValue((Object) consentId, StringDecryptor.decryptString(""));
            boolean isEmpty = TextUtils.isEmpty(consentId);
            if (isEmpty) {
                logEvent(publisherId);
            } else {
                // The flag is set before the request goes out, so a second call that arrives
                // before any callback returns early.
                consentPending = true;
                String[] tpapTempArray = new String[]{consentId};
                // The request passes an array holding only the extracted id.
                ConsentInformation.getInstance(ActivityStack.INSTANCE.getContext()).requestConsentInfoUpdate(tpapTempArray, new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        Intrinsics.checkNotNull((Object) consentStatus, StringDecryptor.decryptString(""));
                        // On success the pending flag stays set. What gets recorded is whether the
                        // request location is in the EEA or unknown, read back from the
                        // ConsentInformation singleton.
                        ConsentInformation information = ConsentInformation.getInstance(ActivityStack.INSTANCE.getContext());
                        Intrinsics.checkNotNullExpressionValue(information, StringDecryptor.decryptString(""));
                        AdEventReporter3.INSTANCE.recordResult(ConsentKeys.ADMOB, Boolean.valueOf(information.isRequestLocationInEeaOrUnknown()));
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String tpaValue) {
                        Intrinsics.checkNotNull((Object) tpaValue, StringDecryptor.decryptString(""));
                        // A failure clears the pending flag, so a later updateConsent call can try
                        // again.
                        setConsentPending(INSTANCE, false);
                    }
                });
            }
        }
    }

    public final void applyConsentToRequest(AdRequest.Builder requestBuilder) {
        Intrinsics.checkNotNull(requestBuilder, StringDecryptor.decryptString(""));
        // With no engine, or with a view type other than 0 or 1, the builder is left unchanged and
        // nothing is recorded.
        AdLayoutManager sdkEngine = ActivityStack.INSTANCE.getEngine();
        if (sdkEngine != null && sdkEngine.getViewType() == 0) {
            Bundle extras = new Bundle();
            extras.putString(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            // View type 0 records consent as false and view type 1 records it as true. Both
            // branches attach an extras bundle for the AdMob adapter.
            AdEventReporter3.INSTANCE.recordConsent(ConsentKeys.ADMOB, false);
        } else if (sdkEngine != null && sdkEngine.getViewType() == 1) {
            Bundle extras = new Bundle();
            extras.putString(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            AdEventReporter3.INSTANCE.recordConsent(ConsentKeys.ADMOB, true);
        }
    }

    private ConsentManager() {
    }

    /**
     * A static setter used by the failure callback. Its manager argument is ignored.
     */
    public static final void setConsentPending(ConsentManager manager, boolean pending) {
        consentPending = pending;
    }

    /**
     * Sends the publisher id, plus one fixed extra entry, to the analytics tracker as an error
     * event. Nothing is sent when no tracker is available.
     */
    private final void logEvent(String publisherId) {
        Map params = new HashMap();
        params.put(StringDecryptor.decryptString(""), publisherId);
        params.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
        EventTracker analytics = ActivityStack.INSTANCE.getAnalytics();
        if (analytics != null) {
            analytics.trackError(StringDecryptor.decryptString(""), params);
        }
    }
}
