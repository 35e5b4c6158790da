package app.ads;

/** The config sync MediationManager runs once, a random while after start-up. */
final class StartupSync {

    public final void sync() {
        ConfigSync.INSTANCE.fetch();
    }
}
