package app.ads;

/**
 * The ad manager the app's slots load through (PromoManager registers itself as it: AppHolder.getAdLoadManager()),
 * and the splash materials' ad-load labels (AdLoadManager.flags): a material loads only when its channel label is
 * the mode label; without a network or before the network state is known it reports the offline or no-network label.
 */
public interface AdLoadManager {
    Labels flags = new Labels();

    /** The engine API the slots load from. */
    AdDataStore getProvider();

    /** Starts the ad engine and routes the configured placements to it. */
    void init();

    void show(int slotId);

    /** Asks the engine for an ad; the listener hears when the load ends. */
    void showAd(int slotId, Startable listener);

    /** Closes the slot and drops the engine's ads for it. */
    void release(int slotId);

    EmbeddedAd getAd(int slotId);

    /** Hands the slot's ad to the listener, loading one first when none is ready. */
    void load(int slotId, LoadListener listener);

    ScrollCallback getAdInfo(int slotId);

    /** The label of the current load conditions (the labels below). */
    String getSource();

    boolean isReady(int slotId);

    /** The engine API, as the splash counter asks for it. */
    AdDataStore getStore();

    /** Whether the slot is open (registered and not yet unregistered). */
    boolean contains(int slotId);

    /** Opens the slot with the engine so it starts filling. */
    void register(int slotId);

    /** Opens the slot and asks the engine for an ad; the listener hears of the first ad loaded or of the failure. */
    void register(int slotId, LoadListener listener);

    /** Closes the slot: a pending load no longer reaches its listener. */
    void unregister(int slotId);

    public static final class Labels {
        private static final String ONLINE = "online";
        private static final String OFFLINE = "offline";
        private static final String NO_NETWORK = "no_network";
        private static final String DISABLED = "disabled";
        private static final String INACTIVE = "inactive";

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

        /** The label of a load before the app's activation. */
        public String getInactiveLabel() {
            return INACTIVE;
        }

        /** The label a material's channel must have for its ad to load. */
        public String getMode() {
            return ONLINE;
        }
    }

    interface LoadListener extends Flags.FlagValue {
        void onLoaded(EmbeddedAd ad);

        void onFailed();
    }
}
