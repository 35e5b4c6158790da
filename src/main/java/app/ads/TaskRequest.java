package app.ads;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

/**
 * 一个广告请求，缓存已加载且互不重复的广告。
 */
public final class TaskRequest extends AdLoader2 {

    private final int priority4;
    private boolean restricted;

    public TaskRequest(TaskInfo sdkInfo, AdAdapter adapter, String displayName, int timeoutMs) {
        super(sdkInfo, adapter, displayName, timeoutMs);
        Intrinsics.checkNotNull(sdkInfo, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(adapter, StringDecryptor.decryptString(""));
        priority4 = sdkInfo.getAttempts();
    }

    @Override
    public int getMaxAds() {
        return priority4;
    }

    /**
     * 添加一个广告到缓存。
     *
     * @param adBase To {@link AdBase} instance.
     * @return True if the {@link AdBase} instance is added to a list, otherwise, false for
     * already existing.
     */
    @Override
    public boolean enqueueAd(AdBase adBase) {
        Intrinsics.checkNotNull(adBase, StringDecryptor.decryptString(""));
        NativeAd2 item = new NativeAd2(getPlacement(), adBase, getTimeout(), getCapacity());

        /*
         * The following snippet maintains a list of loaded {@link AdBase}
         * instances, which are all distinct from each other. Let's compare
         * their ad bodies to make sure of that.
         */
        String inst = item.getAdBody();
        if (inst != null) {
            for (AdBase2 saved : getAds()) {
                if (saved == null) {
                    throw new MissingValueException(StringDecryptor.decryptString(""));
                }
                NativeAd2 record = (NativeAd2) saved;
                if (!Intrinsics.areEqual(inst, record.getAdBody())) {
                    continue;
                }
                adBase.loadAd();
                // If a duplicate {@link AdBase} is added, let's return early.
                return false;
            }
        }

        item.setStartTime(ClockSource.getCurrentTime());
        item.setSlotId(getPlacementName());
        item.setAdType(getSdkInfo());
        item.setAdId(getUnitId());
        item.setFormat(getRequestType());
        item.setExtraParams(getExtras());
        EventRecord fillCallback = getAdapter().getCallback();
        if (fillCallback != null) {
            item.setTimeInfo(fillCallback);
        }
        if (isNetworkAllowed(MediationManager.appContext)) {
            item.cacheImages();
        }

        String adUnitId = adBase.getAdUnitId();
        if (adUnitId != null) {
            item.setCreativeId(adUnitId);
        }

        String callSign = getDisplayName();
        if (callSign != null) {
            MediationManager sdk = MediationManager.Companion.getInstance();
            RecordWriter recorder = sdk.getInitializer();
            if (recorder != null) {
                recorder.enqueueFill(
                    getPlacement().getId(),
                    callSign,
                    item.getExtraInfo(),
                    getRequestStartTime(),
                    item.getStartTime()
                );
            }
        }

        getAds().add(item);
        return true;
    }

    @Override
    public AdBase2 createAdItem(AdBase adBase) {
        Intrinsics.checkNotNull(adBase, StringDecryptor.decryptString(""));
        return new NativeAd2(getPlacement(), adBase, getTimeout(), getCapacity());
    }

    public final void finishLoad(boolean result) {
        restricted = result;
    }

    public final boolean isNetworkAllowed(Context context) {
        boolean result;
        if (context == null) {
            result = false;
        } else {
            /*
             * Checks the nullability, the plan restriction and its network type.
             */
            result = restricted && (
                    DeviceInfo.isSimPrefixMatched(context) ||
                    DeviceInfo.isWifiConnected(context)
            );
        }
        return result;
    }

    @Override
    public int getWaterfallOrder() {
        boolean forceRemoval = Intrinsics.areEqual(StringDecryptor.decryptString(""), getSdkInfo().getTypeName());
        int filled = 0;
        if (forceRemoval) {
            // Counts the ads that are not closed yet, then clears the list.
            for (AdBase2 baseItem : getAds()) {
                if (!baseItem.isClosed()) {
                    filled++;
                }
            }
            clearAds();
        }
        return filled;
    }

}
