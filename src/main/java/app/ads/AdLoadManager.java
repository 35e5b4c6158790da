package app.ads;

/**
 * The splash materials' ad-load labels (AdLoadManager.flags): a material loads only when its channel label is the
 * mode label; without a network or before the network state is known it reports the offline or no-network label.
 */
public final class AdLoadManager {
    public static final Labels flags = new Labels();

    private AdLoadManager() {
    }

    public static final class Labels {
        private static final String ONLINE = "online";
        private static final String OFFLINE = "offline";
        private static final String NO_NETWORK = "no_network";
        private static final String DISABLED = "disabled";

        private Labels() {
        }

        /** The label of a material that may load now. */
        public String getLabel() {
            return ONLINE;
        }

        public String getOfflineLabel() {
            return OFFLINE;
        }

        public String getNoNetworkLabel() {
            return NO_NETWORK;
        }

        /** The channel of a material whose ad is switched off: never the mode, so it never loads. */
        public String getDefaultChannel() {
            return DISABLED;
        }

        /** The label a material's channel must have for its ad to load. */
        public String getMode() {
            return ONLINE;
        }
    }

    /** The ad slots the splash counter loads through the engine (AppHolder.getAdLoadManager). */
    public static final AdLoadManager INSTANCE = new AdLoadManager();

    private final java.util.Set<Integer> registered = new java.util.HashSet<>();

    /** The engine API the slots load from. */
    public AdDataStore getStore() {
        return AdSdkManager.INSTANCE.getEngineApi();
    }

    public synchronized boolean contains(int slotId) {
        return registered.contains(slotId);
    }

    /** Opens the slot with the engine so it starts filling. */
    public synchronized void register(int slotId) {
        registered.add(slotId);
        getStore().setHandler(slotId, null);
    }

    /** Opens the slot and asks the engine for an ad; the listener hears of the first ad loaded or of the failure. */
    public void register(final int slotId, final LoadListener listener) {
        register(slotId);
        getStore().setFormat(slotId, new Startable() {
            @Override
            public void start() {
                if (!contains(slotId)) {
                    return;
                }
                java.util.List<EmbeddedAd> ads = getStore().getItems(slotId);
                if (ads != null && !ads.isEmpty()) {
                    listener.onLoaded(ads.get(0));
                } else {
                    listener.onFailed();
                }
            }

            @Override
            public void stop() {
                if (contains(slotId)) {
                    listener.onFailed();
                }
            }
        });
    }

    /** Closes the slot: a pending load no longer reaches its listener. */
    public synchronized void unregister(int slotId) {
        registered.remove(slotId);
    }

    public interface LoadListener {
        void onLoaded(EmbeddedAd ad);

        void onFailed();
    }
}
