/*
 * Holds an ad configuration that Gson fills from JSON, using the keys given in the SerializedName
 * annotations. It has three nested levels: the top-level settings, groups of platforms in a main
 * array and a backup array, and per-platform settings. Every instance field is private and has a
 * getter but no setter, so the shown code never changes these objects after reflection fills them.
 * Fields that are absent from the JSON keep Java defaults: 0, false or null. PlatformConfig also
 * carries six class-wide key strings, which are set while the class initializes and read through
 * static getters or through the shared PlatformKeys instance.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import static app.ads.StringDecoder.decryptString;

/**
 * 广告配置
 */
public final class AdConfig3 {

    /** 广告配置的版本 */
    @SerializedName("version")
    private String version;

    /** 配置id */
    @SerializedName("ad_config_id")
    private int adConfigId;

    /** 配置主体的信息 */
    @SerializedName("info_list")
    private PlatformGroup[] infoList;

    /** 第二备选的配置主体信息 */
    @SerializedName("backup_info_list")
    private PlatformGroup[] backupInfoList;

    /** 是否自动缓存 */
    @SerializedName("auto_cache")
    private boolean autoCache;

    /** 是否串行加载 */
    @SerializedName("serial_load")
    private boolean serialLoad;

    @SerializedName("data")
    private String data;

    @SerializedName("exp_tag")
    private String expTag;

    /** 是否加密 */
    @SerializedName("enc")
    private boolean enc;

    @SerializedName("rb_time")
    private String rbTime;

    @SerializedName("rb_limit")
    private String rbLimit;

    @SerializedName("trans_back")
    private String transBack;

    /** 是否预加载图像素材 */
    @SerializedName("preload_image")
    private boolean preloadImage;

    /** 是否开启head bidding */
    @SerializedName("enable_head_bidding")
    private boolean enableHeadBidding;

    public String getTransBack() {
        return transBack;
    }

    public String getExpTag() {
        return expTag;
    }

    public boolean isHeadBidding() {
        return enableHeadBidding;
    }

    public int getAdConfigId() {
        return adConfigId;
    }

    public boolean isAutoCache() {
        return autoCache;
    }

    public String getRbTime() {
        return rbTime;
    }

    public String getRbLimit() {
        return rbLimit;
    }

    public boolean isPreloadImage() {
        return preloadImage;
    }

    /**
     * Returns the deserialized array itself rather than a copy, so callers share it. It is null
     * when the JSON has no info_list.
     */
    public PlatformGroup[] getInfoList() {
        return infoList;
    }

    /**
     * Same sharing as getInfoList; null when backup_info_list is absent.
     */
    public PlatformGroup[] getBackupInfoList() {
        return backupInfoList;
    }

    public boolean isSerialLoad() {
        return serialLoad;
    }

    public boolean isEnc() {
        return enc;
    }

    public String getData() {
        return data;
    }

    /**
     * One group of platforms with its own timeout, refill and priority flags. Gson builds it with
     * the public no-argument constructor and sets the fields by reflection.
     */
    public static final class PlatformGroup {

        public boolean isFollowPriority() {
            return followPriority;
        }

        public boolean isAutoRefill() {
            return autoRefill;
        }

        public int getTimeout() {
            return timeout;
        }

        public PlatformConfig[] getPlatformList() {
            return platformList;
        }

        private static final int defaultCount = 3;

        /** 当前组请求超时时间 */
        @SerializedName("timeout")
        private int timeout;

        /** 是否自动补充 */
        @SerializedName("auto_refill")
        private boolean autoRefill;

        /** 是否遵循优先级 */
        @SerializedName("follow_priority")
        private boolean followPriority;

        /** 当前组广告平台配置详情 */
        @SerializedName("platform_list")
        private PlatformConfig[] platformList;

        public PlatformGroup() {
        }
    }

    /**
     * Settings for a single platform: the display and click frequency and interval, cache time,
     * no-fill suspension, and the platform name and id. Numeric fields read as 0 when the JSON
     * omits them.
     */
    public static final class PlatformConfig {

        @SerializedName("click_frequency")
        private int clickFrequency;

        @SerializedName("click_interval")
        private int clickInterval;

        /**
         * 展示间隔
         */
        @SerializedName("interval")
        private int interval;

        /**
         * 展示频次
         */
        @SerializedName("frequency")
        private int frequency;

        /**
         * 缓存时间
         */
        @SerializedName("cache_time")
        private int cacheTime;

        /**
         * 加载广告时候所属平台
         */
        @SerializedName("platform")
        private String platform;

        /**
         * 平台对应的id
         */
        @SerializedName("platform_id")
        private String platformId;

        @SerializedName("furion_ecpm")
        private double furionEcpm;

        @SerializedName("rb_participator")
        private boolean rbParticipator;

        /**
         * 点击广告view的id
         */
        @SerializedName("click_view")
        private String[] clickView;

        /**
         * 无填充后，广告位失效的小时数
         */
        @SerializedName("no_fill_forbid_hours")
        private int noFillForbidHours;

        /**
         * 无填充后，连续多少次，都被无填充后，广告位会失效一段时间
         */
        @SerializedName("no_fill_forbid_times")
        private int noFillForbidTimes;

        /**
         * Class-wide values that are never serialized. Each field initializer runs at class
         * initialization in textual order, and the static block below then reassigns all six
         * fields.
         */
        private static String keyOne = decryptString("");
        private static String keyTwo = decryptString("");
        private static String keyThree = decryptString("");
        private static String keyFour = decryptString("");
        private static String keyFive = decryptString("");
        private static String keySix = decryptString("");
        /**
         * This instance is created before the static block runs. Its getters read the static
         * fields on every call, so they still return the values that the static block assigned.
         */
        public static final PlatformKeys keys = new PlatformKeys();

        /**
         * The platform keys
         */
        public static final class PlatformKeys {

            public final String getKeyThreeValue() {
                return keyThree;
            }

            public final String getKeyOneValue() {
                return keyOne;
            }

            public final String getKeyTwoValue() {
                return keyTwo;
            }

            public final String getKeySixValue() {
                return keySix;
            }

            public final String getKeyFourValue() {
                return keyFour;
            }

            public final String getKeyFiveValue() {
                return keyFive;
            }
        }

        public static String getKeyOne() {
            return keyTwo;
        }

        public static String getKeyTwo() {
            return keyThree;
        }

        public static String getKeyThree() {
            return keyOne;
        }

        public static String getKeyFour() {
            return keyFive;
        }

        public static String getKeyFive() {
            return keySix;
        }

        public static String getKeySix() {
            return keyFour;
        }

        static {
            // Runs after all the static field initializers above, so these assignments replace the
            // values set in the field declarations.
            keyOne = decryptString("");
            keyTwo = decryptString("");
            keyThree = decryptString("");
            keyFour = decryptString("");
            keyFive = decryptString("");
            keySix = decryptString("");
        }

        public PlatformConfig() {
        }

        public String getPlatform() {
            return platform;
        }

        public String getPlatformId() {
            return platformId;
        }

        public int getCacheTime() {
            return cacheTime;
        }

        public int getInterval() {
            return interval;
        }

        public int getFrequency() {
            return frequency;
        }

        public int getClickInterval() {
            return clickInterval;
        }

        public int getClickFrequency() {
            return clickFrequency;
        }

        public double getFurionEcpm() {
            return furionEcpm;
        }

        public boolean isRbParticipator() {
            return rbParticipator;
        }

        public String[] getClickView() {
            return clickView;
        }

        public int getNoFillForbidHours() {
            return noFillForbidHours;
        }

        public int getNoFillForbidTimes() {
            return noFillForbidTimes;
        }
    }

}
