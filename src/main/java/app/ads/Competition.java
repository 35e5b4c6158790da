/*
 * Immutable value holder for a period label, a target and a sign-up count. Equality, hashing and
 * the string form all use the same three fields, so two instances with equal fields behave the
 * same as map or set keys.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class Competition {

    private final String period;
    private final int target;
    private final int signedUpCount;

    public final String getPeriod() {
        return this.period;
    }

    public final int getTarget() {
        return this.target;
    }

    /**
     * Only period is checked, and a null period throws. target and signedUpCount are stored
     * without range checks.
     */
    public Competition(String period, int target, int signedUpCount) {
        Intrinsics.checkNotNullParameter(period, "period");
        this.period = period;
        this.target = target;
        this.signedUpCount = signedUpCount;
    }

    public final int getSignedUpCount() {
        return this.signedUpCount;
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference gives true at once. Otherwise the result is true only when obj is a
        // Competition whose period, target and count all match, and null or another type gives
        // false.
        if (this != obj) {
            if (obj instanceof Competition) {
                Competition other = (Competition) obj;
                if (Intrinsics.areEqual(this.period, other.period)) {
                    if (this.target == other.target) {
                        if (this.signedUpCount == other.signedUpCount) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String period = this.period;
        // Uses the usual 31-multiplier mix. For a period hash h, target 5 and count 2, the result
        // is (h*31+5)*31+2.
        return ((((period != null ? period.hashCode() : 0) * 31) + this.target) * 31) + this.signedUpCount;
    }

    @Override
    public String toString() {
        return "Comp(period=" + this.period + ", target=" + this.target + ", signedUpCount=" + this.signedUpCount + ")";
    }
}
