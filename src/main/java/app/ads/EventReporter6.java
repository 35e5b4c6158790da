/*
 * Reports placement lifecycle events through the ConsentManager4 instance for the stored context,
 * each tagged with the placement id and a fixed parameter string. Some events also drive consent
 * actions: a click opens the terms, a close opens the policy, completion resets consent before
 * reporting, and a load is reported only while privacy is not accepted.
 */
package app.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class EventReporter6 {
    private final Context context;

    private final String placementId;

    /**
     * A new map is built per event, holding the placement id and params; the message is a fixed
     * prefix followed by the action.
     */
    private final void reportWithParams(String action, String params) {
        String tag = StringCipher.decryptString("");
        String message = StringCipher.decryptString("")+ action;
        Map<String, Object> data = new HashMap<>();
        data.put(StringCipher.decryptString(""), placementId);
        data.put(StringCipher.decryptString(""), params);
        ConsentManager4.accessor.getInstance(context).trackEvent(tag, message, data);
    }

    public final void reportShow() {
        String action = StringCipher.decryptString("");
        String params = StringCipher.decryptString("");
        reportWithParams(action, params);
    }

    public final void reportClick() {
        String action = StringCipher.decryptString("");
        String params = StringCipher.decryptString("");
        reportWithParams(action, params);
        ConsentManager4.accessor.getInstance(context).openTerms();
    }

    public final void reportClose() {
        String action = StringCipher.decryptString("");
        String params = StringCipher.decryptString("");
        reportWithParams(action, params);
        ConsentManager4.accessor.getInstance(context).openPolicy();
    }

    public final void reportComplete() {
        // Consent is reset before the event is sent, so the report follows the reset.
        ConsentManager4.accessor.getInstance(context).resetConsent();
        String action = StringCipher.decryptString("");
        String params = StringCipher.decryptString("");
        reportWithParams(action, params);
    }

    public final void reportLoad() {
        // When privacy is already accepted, nothing is reported.
        boolean accepted = ConsentManager4.accessor.getInstance(context).isPrivacyAccepted();
        if (!accepted) {
            String action = StringCipher.decryptString("");
            String params = StringCipher.decryptString("");
            reportWithParams(action, params);
        }
    }

    /**
     * Both arguments must be non-null; the instance is looked up again from this context on each
     * report.
     */
    public EventReporter6(Context context, String placementId) {
        Intrinsics.checkNotNullParameter(context, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(placementId, StringCipher.decryptString(""));
        this.context = context;
        this.placementId = placementId;
    }
}
