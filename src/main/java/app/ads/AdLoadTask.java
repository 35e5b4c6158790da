package app.ads;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * 广告加载与展示的基类.
 */
public abstract class AdLoadTask {

    private static final String TAG = StringCipher.decryptString("");

    private final ArrayList<ScrollCallback> tasks = new ArrayList<>();

    private Listener pendingListener, listener;

    private ConfigModel.ConfigEntry placement;

    private HashMap<String, Object> extras;

    private Refreshable successCallback;

    private ResultListener failureCallback;

    private long startTime;

    private ScrollCallback currentTask;

    public static final String getTag() {
        return TAG;
    }

    public static final ResultListener getFailureCallback(AdLoadTask task) {
        return task.failureCallback;
    }

    public static final long getStartTime(AdLoadTask task) {
        return task.startTime;
    }

    public static final Refreshable getSuccessCallback(AdLoadTask task) {
        return task.successCallback;
    }

    public final Listener getListener() {
        return listener;
    }

    public final void setListener(Listener value) {
        listener = value;
    }

    public final void setPendingListener(Listener value) {
        pendingListener = value;
    }

    public void setPlacement(ConfigModel.ConfigEntry value) {
        placement = value;
    }

    public ConfigModel.ConfigEntry getPlacement() {
        return placement;
    }

    protected final HashMap<String, Object> getExtras() {
        return extras;
    }

    public boolean isReady() {
        boolean developState = currentTask != null && !currentTask.isClosed();
        if (!developState) {
            ConfigModel.ConfigEntry entry = getPlacement();
            if (entry != null) {
                developState = AdSdkManager.INSTANCE.getEngineApi().isReady(entry.getDavinciId());
            }
        }
        return developState;
    }

    public HashMap<String, Object> getExtrasMap() {
        return extras == null ? new HashMap<String, Object>() : extras;
    }

    public void setExtras(HashMap<String, Object> map) {
        Intrinsics.checkNotNullParameter(map, StringCipher.decryptString(""));
        extras = map;
    }

    public static final Dispatcher HELPER = new Dispatcher();

    public void load() {
        Preconditions3.INSTANCE.requireNotNull(getPlacement(), StringCipher.decryptString(""));
        ConfigModel.ConfigEntry entry = getPlacement();
        if (entry == null) {
            Intrinsics.throwNpe();
        }
        int code = entry.getDavinciId();
        AppContext3.companion.log(getTaskName(), StringCipher.decryptString("") + code + StringCipher.decryptString(""));
        String channel = getChannel();
        boolean matches = Intrinsics.areEqual(AdLoadManager.flags.getMode(), channel);
        if (!matches) {
            HELPER.notifyFailure(listener);
        } else {
            requestAd(code);
        }
    }

    public void requestAd(int davinciId) {
        int code = davinciId;
        if (isReady()) {
            AppContext3.companion.log(getTaskName(), StringCipher.decryptString("") + code + StringCipher.decryptString(""));
            HELPER.notifySuccess(listener);
        } else {
            startTime = SystemClock.elapsedRealtime();
            AdSdkManager.INSTANCE.getEngineApi().setFormat(code, new Startable() {
                @Override
                public void start() {
                    AppContext3.companion.log(getTaskName(), StringCipher.decryptString("") + code + StringCipher.decryptString(""));
                    long passTimed = SystemClock.elapsedRealtime() - getStartTime(AdLoadTask.this);
                    Map<String, Object> params = new HashMap<>();
                    params.put(StringCipher.decryptString(""), passTimed);
                    String value = StringCipher.decryptString("");
                    params.put(StringCipher.decryptString(""), value);
                    AppContext3.companion.getTracker().trackMap(Events.companion.getText51(), new LinkedHashMap<>(params));
                    HELPER.notifySuccess(getListener());
                }

                @Override
                public void stop() {
                    AppContext3.companion.log(getTaskName(), StringCipher.decryptString("") + code + StringCipher.decryptString(""));
                    long elapsed = SystemClock.elapsedRealtime() - getStartTime(AdLoadTask.this);
                    Map<String, Object> params = new HashMap<>();
                    params.put(StringCipher.decryptString(""), elapsed);
                    String value = StringCipher.decryptString("");
                    params.put(StringCipher.decryptString(""), value);
                    AppContext3.companion.getTracker().trackMap(Events.companion.getText51(), new LinkedHashMap<>(params));
                    HELPER.notifyFailure(getListener());
                }
            });
        }
    }

    public void show() {
        Preconditions3.INSTANCE.requireNotNull(getPlacement(), StringCipher.decryptString(""));
        ConfigModel.ConfigEntry entry = getPlacement();
        Integer davinciId;
        if (entry != null) {
            davinciId = entry.getDavinciId();
        } else
            davinciId = null;
        if (davinciId == null) {
            Intrinsics.throwNpe();
        }
        int code = davinciId;

        AppContext3.companion.log(getTaskName(), StringCipher.decryptString("") + code + StringCipher.decryptString(""));
        AppContext3.companion.getTracker().trackCodeParams(code, getExtrasMap());
        String requestId = AppVersion.INSTANCE.md5(AppContext3.companion.getAppKey() + StringCipher.decryptString("") + System.currentTimeMillis());
        String channel = getChannel();
        boolean matches = Intrinsics.areEqual(AdLoadManager.flags.getMode(), channel);
        if (!matches) {
            reportEvent(channel);
            HELPER.notifyFailure(pendingListener);
        } else {
            AppContext3.companion.getTracker().trackCodeParamsExtra(code, getExtrasMap(), requestId);
            loadAd(code, requestId);
        }
    }

    private final void reportEvent(String reason) {
        Map<String, Object> cache = getExtrasMap();
        String key = StringCipher.decryptString("");
        ConfigModel.ConfigEntry codeEntry = getPlacement();
        if (codeEntry == null) {
            Intrinsics.throwNpe();
        }
        cache.put(key, codeEntry.getDavinciId());
        String reasonKey = StringCipher.decryptString("");
        cache.put(reasonKey, reason);
        AppContext3.companion.getTracker().trackMap(Events.companion.getText53(), cache);
    }

    public void loadAd(int message, final String extra) {
        final int code = message;
        AppContext3.companion.log(getTaskName(), StringCipher.decryptString("") + code + StringCipher.decryptString(""));

        // 复用未关闭的广告, 否则重新创建
        if (currentTask == null || currentTask.isClosed()) {
            if (currentTask != null && currentTask.isClosed()) {
                currentTask.stop();
                currentTask = null;
            }
            AppContext3.companion.log(getTaskName(), StringCipher.decryptString("") + code + StringCipher.decryptString(""));
            currentTask = AdSdkManager.INSTANCE.getEngineApi().getImageConfig(code);
        }

        if (currentTask != null && !currentTask.isClosed()) {
            attachTask(currentTask);


            Refreshable showCallback = new Refreshable() {
                @Override
                public void refresh() {
                    AdTracker.defaults.trackCodeParamsFull(AppContext3.companion.getTracker(), code, AdLoadTask.this.getExtrasMap(), extra, null, 8, null);
                    if (AdLoadTask.getSuccessCallback(AdLoadTask.this) != null) {
                        Refreshable successCallback = AdLoadTask.getSuccessCallback(AdLoadTask.this);
                        if (successCallback == null) {
                            Intrinsics.throwNpe();
                        }
                        successCallback.refresh();
                    }
                }
            };

            if (currentTask == null) {
                Intrinsics.throwNpe();
            }
            currentTask.addSessionListener(showCallback);

            ResultListener dismissCallback = new ResultListener() {
                @Override
                public void onResult() {
                    AdTracker.defaults.recordCodeParams(AppContext3.companion.getTracker(), code, AdLoadTask.this.getExtrasMap(), extra, null, 8, null);
                    if (AdLoadTask.getFailureCallback(AdLoadTask.this) != null) {
                        ResultListener failureCallback = AdLoadTask.getFailureCallback(AdLoadTask.this);
                        if (failureCallback == null) {
                            Intrinsics.throwNpe();
                        }
                        failureCallback.onResult();
                    }
                }
            };

            if (currentTask == null) {
                Intrinsics.throwNpe();
            }
            currentTask.addListener(dismissCallback);

            if (currentTask == null) {
                Intrinsics.throwNpe();
            }
            currentTask.onScrollStart();

            AdTracker.defaults.reportCodeParams(AppContext3.companion.getTracker(), code, AdLoadTask.this.getExtrasMap(), extra, null, 8, null);

            HELPER.notifySuccess(pendingListener);

            if (currentTask == null) {
                Intrinsics.throwNpe();
            }
            bindTask(currentTask);

            // 这两类广告不加入待释放列表
            if (currentTask instanceof EmbeddedAd || currentTask instanceof VisibilityCallback) {
            } else {
                if (currentTask == null) {
                    Intrinsics.throwNpe();
                }
                tasks.add(currentTask);
            }

            currentTask = null;

            AppContext3.companion.log(getTaskName(), StringCipher.decryptString("") + code + StringCipher.decryptString(""));
        } else {
            AppContext3.companion.log(getTaskName(), StringCipher.decryptString("") + code + StringCipher.decryptString(""));
            if (currentTask == null) {
                reportEvent(StringCipher.decryptString(""));
            } else {
                String reason = StringCipher.decryptString("");
                reportEvent(reason);
            }

            if (currentTask != null)
                currentTask.stop();
            currentTask = null;

            HELPER.notifyFailure(pendingListener);
        }
    }

    public String getChannel() {
        return AdLoadManager.flags.getLabel();
    }

    public final void setSuccessCallback(Refreshable value) {
        successCallback = value;
    }

    public final void setFailureCallback(ResultListener value) {
        failureCallback = value;
    }

    public final void disposeTasks() {
        ArrayList<ScrollCallback> copy = new ArrayList<>(tasks);
        tasks.clear();

        for (ScrollCallback task : copy) {
            if (task != null) {
                try {
                    task.stop();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public final String getTaskName() {
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, StringCipher.decryptString(""));
        return simpleName;
    }

    protected final void attachTask(ScrollCallback ad) {
        Intrinsics.checkNotNullParameter(ad, StringCipher.decryptString(""));
    }

    protected void bindTask(ScrollCallback ad) {
        Intrinsics.checkNotNullParameter(ad, StringCipher.decryptString(""));
    }

    public interface Listener {
        void onSuccess();

        void onFailure();
    }

    public static final class Dispatcher {

        private Dispatcher() {
        }

        public final String getTag() {
            return AdLoadTask.getTag();
        }

        public final void notifyFailure(Listener listener) {
            if (listener != null) {
                listener.onFailure();
            }
        }

        public final void notifySuccess(Listener listener) {
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }

}
