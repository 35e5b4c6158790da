package app.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's remote config (filled from the server config, e.g. by Gson). One bean under the names its callers use:
 * RemoteConfig (the current config, AppHolder.getRemoteConfig/getConfig/getRemote) extends it, so RemoteConfig.FileSettings
 * and RemoteConfig.AdPlacements are these classes. It holds the ad placements (the entry ids the splash, the campaigns
 * and the tabs use), the AppsFlyer settings and the client-certificate file settings.
 */
public class ConfigModel {
    private AdPlacements adPlacements;
    private AppsFlyerEntry appsFlyer = new AppsFlyerEntry();
    private FileSettings fileSettings;
    private FeatureSwitches featureSwitches = new FeatureSwitches();
    private SspConfig sspConfig;
    private String eventTag;
    private ArrayList<String> pendingSignatures;

    public AdPlacements getAdPlacements() {
        return adPlacements;
    }

    /** The same placements, as the splash screens ask for them. */
    public AdPlacements getPlacements() {
        return adPlacements;
    }

    public void setAdPlacements(AdPlacements adPlacements) {
        this.adPlacements = adPlacements;
    }

    /** The splash ("enter") placement, or null while the config has none. */
    public ConfigEntry getSplashEntry() {
        return adPlacements != null ? adPlacements.getEnterPlacement() : null;
    }

    public AppsFlyerEntry getAppsFlyer() {
        return appsFlyer;
    }

    public void setAppsFlyer(AppsFlyerEntry appsFlyer) {
        this.appsFlyer = appsFlyer;
    }

    public FileSettings getFileSettings() {
        return fileSettings;
    }

    public void setFileSettings(FileSettings fileSettings) {
        this.fileSettings = fileSettings;
    }

    public FeatureSwitches getFeatureSwitches() {
        return featureSwitches;
    }

    public void setFeatureSwitches(FeatureSwitches featureSwitches) {
        this.featureSwitches = featureSwitches;
    }

    public SspConfig getSspConfig() {
        return sspConfig;
    }

    public void setSspConfig(SspConfig sspConfig) {
        this.sspConfig = sspConfig;
    }

    /** An extra package prefix the monitors' reports count as the app's own (TrackingReporter), or null. */
    public String getEventTag() {
        return eventTag;
    }

    /**
     * The signing-key fingerprints the app may be signed with (SignatureChecker compares them at start); null while
     * the server config names none, and then no check is made.
     */
    public ArrayList<String> getPendingSignatures() {
        return pendingSignatures;
    }

    /** Server switches: the push "opa" handling and the anti-cheat touch monitor (both off until a config turns them on). */
    public static final class FeatureSwitches {
        private boolean opaEnabled;
        private boolean anticheatEnabled;

        public boolean isOpaEnabled() {
            return opaEnabled;
        }

        public boolean isAnticheatEnabled() {
            return anticheatEnabled;
        }
    }

    /** The in-house ad (SSP) server: its domain. */
    public static final class SspConfig {
        private String domain;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }
    }

    /** The placements: the splash entry, the splash counter (skip) entry, the exit entry and the numbered other entries. */
    public static final class AdPlacements {
        private ConfigEntry enterPlacement;
        private ConfigEntry enterSkipPlacement;
        private ConfigEntry exitPlacement;
        private List<ConfigEntry> otherPlacements;
        private ConfigEntry fourthEntry;

        public ConfigEntry getEnterPlacement() {
            return enterPlacement;
        }

        public void setEnterPlacement(ConfigEntry enterPlacement) {
            this.enterPlacement = enterPlacement;
        }

        public ConfigEntry getEnterSkipPlacement() {
            return enterSkipPlacement;
        }

        public void setEnterSkipPlacement(ConfigEntry enterSkipPlacement) {
            this.enterSkipPlacement = enterSkipPlacement;
        }

        public ConfigEntry getExitPlacement() {
            return exitPlacement;
        }

        public void setExitPlacement(ConfigEntry exitPlacement) {
            this.exitPlacement = exitPlacement;
        }

        public List<ConfigEntry> getOtherPlacements() {
            return otherPlacements;
        }

        /** A fourth named placement, read only by PromoManager (its name in the config is not in the code). */
        public ConfigEntry getFourthEntry() {
            return fourthEntry;
        }

        public void setOtherPlacements(List<ConfigEntry> otherPlacements) {
            this.otherPlacements = otherPlacements;
        }
    }

    /** Checks a placement before PromoManager routes it to the engine. */
    public static final Validator validator = new Validator();

    public static final class Validator {
        private Validator() {
        }

        /** A placement can be routed when it names its engine id and its type. */
        public boolean isValid(ConfigEntry entry) {
            return entry != null && entry.getDavinciId() != null && entry.getDavinciId() > 0
                    && entry.getType() != null && entry.getType().length() > 0;
        }
    }

    /** One placement: the ad engine's (davinci) id of the slot, its type (AdType's names), load count and banner size. */
    public static class ConfigEntry {
        private Integer davinciId;
        private String type;
        private String loadCount;
        private String bannerSize;

        public String getType() {
            return type;
        }

        public String getLoadCount() {
            return loadCount;
        }

        public String getBannerSize() {
            return bannerSize;
        }

        public Integer getDavinciId() {
            return davinciId;
        }

        public void setDavinciId(Integer davinciId) {
            this.davinciId = davinciId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /** AppsFlyer: the dev key the conversion lookup starts with. */
    public static final class AppsFlyerEntry {
        private String devKey = "";

        public String getDevKey() {
            return devKey;
        }

        public void setDevKey(String devKey) {
            this.devKey = devKey;
        }
    }

    /**
     * Where the client certificate store is (path type and path), its password, and whether debug builds skip it.
     */
    public static class FileSettings {
        private String pathType;
        private String filePath;
        private String password;
        private boolean disableForDebug;

        public FileSettings(String pathType, String filePath, String password, boolean disableForDebug) {
            this.pathType = pathType;
            this.filePath = filePath;
            this.password = password;
            this.disableForDebug = disableForDebug;
        }

        public String getPathType() {
            return pathType;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getPassword() {
            return password;
        }

        public boolean isDisableForDebug() {
            return disableForDebug;
        }
    }

    /** The signed-in user and the country the server config names (null until it has), and the event channel (DpConfig). */
    private String userId;
    private String country;
    private DpConfig dpConfig = new DpConfig();

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public DpConfig getDpConfig() {
        return dpConfig;
    }

    public void setDpConfig(DpConfig dpConfig) {
        this.dpConfig = dpConfig;
    }

    /** The event channel the app's events are reported on (EventTracker7's app key). */
    public static class DpConfig {
        private String dpType = StringDecryptor.decryptString("");

        public String getDpType() {
            return dpType;
        }

        public void setDpType(String dpType) {
            this.dpType = dpType;
        }
    }
}
