/*
 * Immutable billing outcome made of a success flag and a code, whose text getMessage looks up in
 * BillingMessages.
 */
package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BillingResult2 {

    private final boolean success;

    private final int code;

    public final boolean isSuccess() {
        return this.success;
    }


    public final String getMessage() {
        return BillingMessages.INSTANCE.getMessageOf(this.code);
    }

    public BillingResult2(int code, boolean success) {
        super();
        this.code = code;
        this.success = success;
    }

    // Kotlin default-argument constructor
    public BillingResult2(int code, boolean success, int mask, DefaultConstructorMarker marker) {
        // Mask bits pick defaults: bit 1 sets code 6 and bit 2 sets success false, so
        // BillingResult2() with mask 3 gives code 6 and false.
        this((mask & 1) != 0 ? 6 : code, (mask & 2) != 0 ? false : success);
    }

    public BillingResult2() {
        this(0, false, 3, (DefaultConstructorMarker)null);
    }
}
