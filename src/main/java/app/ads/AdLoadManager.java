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
}
