/*
 * Collects Scope objects for fitness data types through a builder and exposes them as a
 * ScopeProvider. The builder adds at most one Scope per call, chosen by access level, into a
 * HashSet, so repeated data types collapse to one entry. build hands that set to a new
 * FitnessScopes. getScopes returns a new ArrayList on each call, and equality and hash code depend
 * only on the set.
 */
package app.ads;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FitnessScopes implements ScopeProvider {
    private final Set<Scope> scopes;

    public static final class Builder {
        private final Set<Scope> scopes = new HashSet();

        private Builder() {
        }

        @RecentlyNonNull
        public final Builder addDataType(@RecentlyNonNull DataType dataType) {
            // Shortcut for access level 0, which picks the scope string returned by ppo.
            return addDataTypeWithAccess(dataType, 0);
        }

        @RecentlyNonNull
        public final Builder addDataTypeWithAccess(@RecentlyNonNull DataType dataType, int i) {
            // Only 0 and 1 are accepted; any other access value is passed to Checks.checkArgument
            // along with this message.
            Checks.checkArgument(i == 0 || i == 1, "valid access types are FitnessOptions.ACCESS_READ or FitnessOptions.ACCESS_WRITE");
            String readScope = dataType.ppo();
            String writeScope = dataType.pph();
            // If the string for the chosen level is null, the set is left unchanged: when pph
            // returns null, addDataTypeWithAccess(type, 1) adds nothing.
            if (i == 0 && readScope != null) {
                this.scopes.add(new Scope(readScope));
            } else if (i == 1 && writeScope != null) {
                this.scopes.add(new Scope(writeScope));
            }
            return this;
        }

        @RecentlyNonNull
        public final FitnessScopes build() {
            return new FitnessScopes(this);
        }
    }

    private FitnessScopes(Builder builder) {
        // The builder's own HashSet is kept by reference, so an addDataType call on that builder
        // after build changes the scopes of every FitnessScopes it has built.
        this.scopes = builder.scopes;
    }

    @Override
    @RecentlyNonNull
    public final List<Scope> getScopes() {
        // The caller gets a separate ArrayList, so changing it does not touch the set; element
        // order follows HashSet iteration.
        return new ArrayList(this.scopes);
    }

    @RecentlyNonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FitnessScopes)) {
            return false;
        }
        return this.scopes.equals(((FitnessScopes) obj).scopes);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 + scopes.hashCode(), which stays
        // consistent with equals comparing the sets.
        return java.util.Arrays.hashCode(new Object[]{this.scopes});
    }
}
