/*
 * Forwards value and plain reports to an optional delegate; once clearDelegate has run, or if the
 * delegate was null from the start, both calls do nothing.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingListener implements ValueReporter {
    private ValueReporter delegate;

    public DelegatingListener(ValueReporter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void reportValue(float value, String label) {
        // The label is checked for null even when there is no delegate, so a null label throws
        // regardless.
        Intrinsics.checkNotNullParameter(label, StringDecryptor.decryptString("Sw=="));
        ValueReporter it = this.delegate;
        if (it != null) {
            if (it == null) {
                Intrinsics.throwNpe();
            }
            it.reportValue(value, label);
        }
    }

    @Override
    public void report() {
        ValueReporter it = this.delegate;
        if (it != null) {
            if (it == null) {
                Intrinsics.throwNpe();
            }
            it.report();
        }
    }

    /**
     * Dropping the reference lets the former delegate be collected and turns later reports into
     * no-ops.
     */
    public final void clearDelegate() {
        this.delegate = null;
    }
}
