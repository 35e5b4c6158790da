package app.ads;

/** The display and caching rules of an in-house ad, as ConfigParser3 fills them. */
public class AdConfig4 {
    public int impressionDelay;
    public int clickDelay;
    public int maxDisplayCount;
    public int timeout;
    public int jsImpression;
    public int cacheLimit;
    public int requestCount;
    public int cacheFlag;
    public int displayPolicy;
    public int viewCacheFlag;
    public boolean requestWithViewEnable;
    public int viewCacheFlag2;
    public int displayPolicy2;
    public int clickable;
    public int clickable2;
    public int clickable3;
    public int parseMode;
    public int labelType;
    public Strategy materialsRefreshStrategy;
    /** Display values the ad views and UrlOpener read; ConfigParser3 fills none of them, so they keep these defaults. */
    public int landingUrl = AdConfig.Defaults.landingUrlDefault;
    public int trackers;
    public int maxBitrate;
    public int width;
    public int height;
    public int duration;
    public int displayCount;
    public int autoPlay;
    public int repeat;
    public int playMode;
    public int keepPlaying;
    public int playWhenVisible;
    public boolean fullScreen;
    public boolean fullscreen;

    /** When the ad's materials are fetched again. */
    public enum Strategy {
        DEFAULT,
        ON_SHOW,
        ON_LOAD;

        public static Strategy resolve(int value) {
            Strategy[] all = values();
            return value >= 0 && value < all.length ? all[value] : DEFAULT;
        }
    }
}
