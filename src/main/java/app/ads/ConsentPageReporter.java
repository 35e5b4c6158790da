/*
 * Sends consent-page events through the ConsentManager4 instance for the stored context and then
 * opens the policy page (reportStart) or the terms page (reportEnd).
 */
package app.ads;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentPageReporter {
    private final Context context;

    public ConsentPageReporter(Context context2) {
        Intrinsics.checkNotNullParameter(context2, StringDecryptor.decryptString(""));
        this.context = context2;
    }

    public final void reportStart() {
        // The event is tracked before the page opens, so it is recorded even if opening the policy
        // page then fails.
        report(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
        ConsentManager4.accessor.getInstance(this.context).openPolicy();
    }

    public final void reportEnd() {
        report(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
        ConsentManager4.accessor.getInstance(this.context).openTerms();
    }

    /**
     * The action string is appended to a fixed prefix to form the event's second argument, while
     * tag is passed through unchanged.
     */
    private final void report(String action, String tag) {
        ConsentManager4.accessor.getInstance(this.context).trackEvent(StringDecryptor.decryptString(""), StringDecryptor.decryptString("") + action, tag);
    }
}
