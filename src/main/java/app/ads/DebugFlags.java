package app.ads;

/** Whether the monitors log their detail: on in a debuggable build (RuntimeFlags.isDebug). */
public final class DebugFlags {
    public static final Factory FACTORY = new Factory();
    public static final Factory Companion = FACTORY;
    private static final DebugFlags INSTANCE = new DebugFlags();

    private DebugFlags() {
    }

    public boolean isInitialized() {
        return RuntimeFlags.isDebug();
    }

    public static final class Factory {
        private Factory() {
        }

        public DebugFlags getInstance() {
            return INSTANCE;
        }
    }
}
