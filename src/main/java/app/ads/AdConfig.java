package app.ads;

import java.util.List;

/**
 * Default values of an in-house ad's display settings (AdConfig4), and the deep-link settings the app
 * hands over (DeepLinkRouter2 reads them through INSTANCE): a listener told of each opened path, and
 * the paths' target screens. This app hands none over, so links open its launcher.
 */
public final class AdConfig {
    public static final Holder INSTANCE = new Holder();

    private DataCallback dataCallback;
    private List<ItemData> items;

    private AdConfig() {
    }

    public DataCallback getDataCallback() {
        return dataCallback;
    }

    public List<ItemData> getItems() {
        return items;
    }

    public static final class Holder {
        private volatile AdConfig config;

        private Holder() {
        }

        public AdConfig getConfig() {
            return config;
        }
    }

    public static final class Defaults {
        /** Landing-page mode: links an installed app can handle open there, the rest in WebPageActivity. */
        public static final int landingUrlDefault = 0;

        private Defaults() {
        }
    }
}
