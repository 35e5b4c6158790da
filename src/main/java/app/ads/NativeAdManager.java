/*
 * Keeps one embedded ad for a single ad position in static state shared by the whole process; the
 * position is read once from tab index 82, or is -1 if that lookup is null. load takes the ad from
 * the ad cache or asks the cache to load it, and LoadCallback picks it up later. dispatchReady
 * then notifies the registered listeners and hooks up refresh reporting. show binds the held or
 * cached ad into a container and reports one show per ad until release clears it. The loading flag
 * gates load, show and release; reset clears it first so it can always release.
 */
package app.ads;

import com.dorvitec.business.func.fluyt.WKBaseMaterialViewCompat;

import java.util.ArrayList;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * 统一管理 Native 广告（应用内嵌）：请求 / 就绪监听 / 展示绑定。
 */
public final class NativeAdManager {
    public static final NativeAdManager INSTANCE = new NativeAdManager();

    // 广告位 id，未配置时为 -1
    private static int adPosition;
    private static EmbeddedAd nativeAd = null;
    /**
     * True from the cache load request until LoadCallback start or stop; while true, load, show
     * and release do nothing.
     */
    private static boolean loading = false;
    // 记录本次是否已上报 show（避免重复上报）
    private static boolean reported = false;
    // 广告就绪监听器
    private static ArrayList<ReadyListener> listeners = new ArrayList<>();

    static {
        Integer tabId = TabIdHelper.INSTANCE.getTabId(82);
        adPosition = tabId != null ? tabId.intValue() : -1;
    }

    private NativeAdManager() {
    }

    // 广告就绪回调
    public interface ReadyListener {
        void onReady();
    }

    public final void addListener(ReadyListener listener) {
        // contains uses equals, so a listener equal to one already registered is not added twice.
        if (listeners.contains(listener) == false) {
            listeners.add(listener);
        }
    }

    public final void removeListener(ReadyListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * 重置：释放广告并清空监听器。
     */
    public final void reset() {
        // Clearing loading first lets release destroy the ad even while a load is in progress; a
        // LoadCallback that fires later can still set a new ad.
        loading = false;
        release();
        PosterLoader.INSTANCE.removePoster(adPosition);
        listeners.clear();
    }

    /**
     * 释放广告（请求中时不处理）
     */
    public final void release() {
        // Skipped while loading so that a load in progress is not undone.
        if (loading == false) {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            nativeAd = null;
            // Resetting the flag lets the next bound ad report its show again.
            reported = false;
        }
    }

    /**
     * 预加载 Native 广告。
     */
    public final void load() {
        if (loading) {
            return;
        }
        // 已有广告则不重新请求
        if (nativeAd == null) {
            loading = true;
            // The start is reported before the cache lookup, so a cache hit still counts as a
            // start.
            Analytics2.INSTANCE.reportStart(adPosition, AdHelper.INSTANCE.buildTag("showReportNativeAd"));
            nativeAd = AppHolder.INSTANCE.getAdCache().get(adPosition);
            if (nativeAd != null) {
                loading = false;
                // On a cache hit, loading is cleared before the listeners run, so a listener can
                // call show straight away.
                dispatchReady();
            } else {
                AppHolder.INSTANCE.getAdCache().requestLoad(adPosition, new LoadCallback());
            }
        }
    }

    /**
     * 绑定展示 Native 广告到指定容器。
     * 如果还没有广告，尝试从缓存获取；callback 返回是否获取到广告。
     */
    public final void show(com.dorvitec.business.func.fluyt.WKBaseMaterialViewCompat container, Function1<? super Boolean, Unit> callback) {
        // While loading, the callback is not invoked at all, so a caller waiting for true or false
        // gets no answer.
        if (loading) {
            return;
        }
        if (nativeAd != null) {
            bindAd(container, nativeAd);
            if (callback != null) {
                callback.invoke(true);
            }
        } else {
            // 尝试从缓存获取
            nativeAd = AppHolder.INSTANCE.getAdCache().get(adPosition);
            // A cache hit here also notifies the listeners before binding.
            if (nativeAd != null) {
                dispatchReady();
                bindAd(container, nativeAd);
                if (callback != null) {
                    callback.invoke(true);
                }
            } else {
                if (callback != null) {
                    callback.invoke(false);
                }
            }
        }
    }

    private final void bindAd(com.dorvitec.business.func.fluyt.WKBaseMaterialViewCompat container, EmbeddedAd ad) {
        // A null container skips binding but still reports the show once.
        if (container != null) {
            com.dorvitec.business.func.fluyt.WKBaseMaterialViewCompat.bindNativeAd(
                    container,
                    new NativeAdView(R.layout.dt, 0f),
                    ad,
                    0,
                    4,
                    null
            );
        }
        // Only the first bind after a release reports a show; later binds of the same ad are not
        // reported.
        if (reported == false) {
            reported = true;
            Analytics2.INSTANCE.reportShow(adPosition, AdHelper.INSTANCE.buildTag("showReportNativeAd"));
        }
    }

    private final void dispatchReady() {
        if (nativeAd != null) {
            // refresh 时上报
            nativeAd.addShowCallback(new ShowCallback());
        }
        // Listeners run in registration order on the calling thread.
        for (ReadyListener l : listeners) {
            l.onReady();
        }
    }

    public static final class ShowCallback implements Refreshable {
        ShowCallback() {
        }

        @Override
        public void refresh() {
            Analytics2.INSTANCE.reportRefresh(adPosition, AdHelper.INSTANCE.buildTag("showReportNativeAd"));
        }
    }

    public static final class LoadCallback implements Startable {
        LoadCallback() {
        }

        @Override
        public void start() {
            // Cleared before the cache read so that show and load work again; if the cache still
            // has no ad, the listeners are not notified.
            loading = false;
            nativeAd = AppHolder.INSTANCE.getAdCache().get(adPosition);
            if (nativeAd != null) {
                INSTANCE.dispatchReady();
            }
        }

        @Override
        public void stop() {
            // The load ended without an ad: only the flag is cleared, and nothing is reported or
            // notified.
            loading = false;
        }
    }
}
