/*
 * Base holder that pairs a TraceTimer.Resolver with a name; both are rejected if null at
 * construction and are then exposed read-only to subclasses through protected final getters, with
 * no setter to reassign either.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractPrefsHolder
{
    private TraceTimer.Resolver kind;
    private String name;
    
    public AbstractPrefsHolder(final TraceTimer.Resolver kind, final String name) {
        Intrinsics.checkNotNull(kind, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(name, StringDecryptor.decryptString(""));
        this.kind = kind;
        this.name = name;
    }
    
    protected final TraceTimer.Resolver getKind() {
        return this.kind;
    }
    
    protected final String getName() {
        return this.name;
    }
}
