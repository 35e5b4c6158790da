package app.ads;

public abstract class AbstractPrefsHolder
{
    private TraceTimer.Resolver kind;
    private String name;
    
    public AbstractPrefsHolder(final TraceTimer.Resolver kind, final String name) {
        Preferences.checkNotNull(kind, StringDecryptor.decryptString(""));
        Preferences.checkNotNull(name, StringDecryptor.decryptString(""));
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
