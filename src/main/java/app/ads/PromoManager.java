/*
 * Gathers ad placement entries from the app config, keeps one entry per non-zero id, and hands
 * each one to the ad engine by its type. Starter.start builds the single shared instance, whose
 * constructor reads the config, and registers it with the app services holder. init then sets up
 * the ad SDK and routes the entries. Separately, the slots map keeps one holder per weight, and a
 * holder can carry the load listener that the engine's asynchronous callback later finds through
 * getSlot. showAd checks for a missing engine, but the other engine calls do not, so they rely on
 * init having run first.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromoManager implements AdLoadManager {

    /**
     * Volatile, so that a thread in Starter.start that reads a non-null value sees a fully
     * constructed manager.
     */
    private static volatile PromoManager instance;
    public static final Starter starter = new Starter(null);

    /**
     * Config entries keyed by id, filled once in the constructor and only read afterwards.
     */
    private HashMap<Integer, ConfigModel.ConfigEntry> itemsById;
    /**
     * Copied from itemsById.values(), so its order is the HashMap's iteration order, not the order
     * in the config.
     */
    private List<ConfigModel.ConfigEntry> items;
    /**
     * One holder per weight. createSlot puts a new holder over any existing one for that weight,
     * while release and unregister remove the holder and release it.
     */
    private final ConcurrentHashMap<Integer, AdSlotHolder> slots = new ConcurrentHashMap<>();

    private PromoManager() {
        // Entries are collected in a fixed order: enter, enter-skip, exit and the fourth entry,
        // then the list of other placements. Each read has its own try, so a getter that throws
        // skips only that entry.
        ArrayList<ConfigModel.ConfigEntry> collected = new ArrayList<>();
        try {
            ConfigModel.AdPlacements config = AppCore.INSTANCE.getConfigModel().getAdPlacements();
            if (config != null) {
                ConfigModel.ConfigEntry entry = config.getEnterPlacement();
                if (entry != null) {
                    collected.add(entry);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ConfigModel.AdPlacements config = AppCore.INSTANCE.getConfigModel().getAdPlacements();
            if (config != null) {
                ConfigModel.ConfigEntry entry = config.getEnterSkipPlacement();
                if (entry != null) {
                    collected.add(entry);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ConfigModel.AdPlacements config = AppCore.INSTANCE.getConfigModel().getAdPlacements();
            if (config != null) {
                ConfigModel.ConfigEntry entry = config.getExitPlacement();
                if (entry != null) {
                    collected.add(entry);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ConfigModel.AdPlacements config = AppCore.INSTANCE.getConfigModel().getAdPlacements();
            if (config != null) {
                ConfigModel.ConfigEntry entry = config.getFourthEntry();
                if (entry != null) {
                    collected.add(entry);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ConfigModel.AdPlacements config = AppCore.INSTANCE.getConfigModel().getAdPlacements();
            if (config != null) {
                List<ConfigModel.ConfigEntry> extraEntries = config.getOtherPlacements();
                if (extraEntries != null) {
                    collected.addAll(extraEntries);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both collections are built even when every config read failed; in that case they stay
        // empty and loadItems routes nothing.
        this.itemsById = new HashMap<>();
        this.items = new ArrayList<>();
        try {
            // Entries without an id are skipped; a later entry replaces an earlier one with the same id.
            for (ConfigModel.ConfigEntry entry : collected) {
                // Example: if the enter and exit entries both have id 5, only the exit entry
                // remains, because it is put into the map later.
                if (entry.getDavinciId() != 0) {
                    itemsById.put(entry.getDavinciId(), entry);
                }
            }
            // items therefore holds exactly one entry for each distinct non-zero id.
            Collection<ConfigModel.ConfigEntry> values = itemsById.values();
            items.addAll(values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public constructor used by Starter; the marker argument is ignored and construction is
     * delegated to the private constructor.
     */
    public PromoManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final PromoManager getInstance() {
        return instance;
    }

    /**
     * Static bridge that lets the anonymous Startable in load read back the listener stored for a
     * weight.
     */
    public static final Flags.FlagValue getSlot(PromoManager manager, int weight) {
        return manager.findSlot(weight);
    }

    public static final void setInstance(PromoManager manager) {
        instance = manager;
    }

    @Override
    public AdDataStore getProvider() {
        return AdSdkManager.INSTANCE.getEngineApi();
    }

    @Override
    public void init() {
        // The order matters: the SDK is initialized first, then enabled or disabled according to
        // the user's data-sharing consent, and only then are the entries routed to its engine.
        AdSdkManager.initialize((Context) AppCore.INSTANCE.getContext(), (ConfigProvider) (new AppInfoProvider2()));
        AdSdkManager.setEnabled(ConsentManager4.accessor.getInstance((Context) AppCore.INSTANCE.getContext()).isDataSharingAllowed());
        this.loadItems();
    }

    private final void loadItems() {
        AppCore.INSTANCE.logMessage(StringDecryptor.decryptString("") + this.items.size());

        for (ConfigModel.ConfigEntry item : this.items) {
            this.routeItem(item);
        }
    }

    /**
     * Invalid entries are logged and skipped. Valid entries are dispatched by exact,
     * case-sensitive comparison of their type with the AdType enum names, and an unknown type is
     * logged together with its value.
     */
    private final void routeItem(ConfigModel.ConfigEntry item) {
        if (!ConfigModel.validator.isValid(item)) {
            AppCore.INSTANCE.logMessage(StringDecryptor.decryptString(""));
        } else if (Intrinsics.areEqual((Object) item.getType(), (Object) AdType.embedded.name())) {
            String loadCount = item.getLoadCount();
            if (loadCount != null) {
                try {
                    Integer.parseInt(loadCount);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // An embedded entry with a banner size goes to setItem, using Banner when the size
            // equals the configured string and Rectangle for any other value. Without a size it
            // goes to setPosition. Both calls pass a count of 1.
            if (item.getBannerSize() != null) {
                AdActionHandler size;
                if (Intrinsics.areEqual((Object) item.getBannerSize(), (Object) StringDecryptor.decryptString(""))) {
                    size = AdActionHandler.Banner;
                } else {
                    size = AdActionHandler.Rectangle;
                }

                AdSdkManager.INSTANCE.getEngineApi().setItem(item.getDavinciId(), 1, size);
            } else {
                AdSdkManager.INSTANCE.getEngineApi().setPosition(item.getDavinciId(), 1);
            }
        } else if (Intrinsics.areEqual((Object) item.getType(), (Object) AdType.popup.name())) {
            // popup entries go to remove, strip entries to unload and incentive entries to
            // release, each keyed by the entry id.
            AdSdkManager.INSTANCE.getEngineApi().remove(item.getDavinciId());
        } else if (Intrinsics.areEqual((Object) item.getType(), (Object) AdType.strip.name())) {
            AdSdkManager.INSTANCE.getEngineApi().unload(item.getDavinciId());
        } else if (Intrinsics.areEqual((Object) item.getType(), (Object) AdType.incentive.name())) {
            AdSdkManager.INSTANCE.getEngineApi().release(item.getDavinciId());
        } else {
            AppCore.INSTANCE.logMessage(StringDecryptor.decryptString("") + item.getType() + StringDecryptor.decryptString(""));
        }

    }

    @Override
    public void show(int weight) {
        // Same as showAd without a listener, so the caller gets no start or stop notification.
        this.showAd(weight, (Startable) null);
    }

    @Override
    public void showAd(int weight, Startable listener) {
        // All exceptions are swallowed here. When the engine is missing, the call is only logged
        // and the listener is never called.
        try {
            AppCore.INSTANCE.logInfo(StringDecryptor.decryptString("") + weight);
            if (AdSdkManager.INSTANCE.getEngineApi() != null) {
                AdSdkManager.INSTANCE.getEngineApi().setFormat(weight, listener);
            } else {
                AppCore.INSTANCE.logMessage(StringDecryptor.decryptString(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void release(int weight) {
        AppCore.INSTANCE.logDebug(StringDecryptor.decryptString("") + weight);
        // Resumes the engine for this weight first, then drops and releases the slot holder. A
        // weight with no holder is only resumed.
        AdSdkManager.INSTANCE.getEngineApi().resume(weight);

        AdSlotHolder holder = this.slots.get(weight);
        slots.remove(Integer.valueOf(weight));
        if (holder != null) {
            holder.release();
        }
    }

    @Override
    public EmbeddedAd getAd(int weight) {
        // Returns the first ad that the engine lists for the weight, or null when the list is null
        // or empty.
        List<EmbeddedAd> ads = AdSdkManager.INSTANCE.getEngineApi().getItems(weight);
        return ads != null && ads.size() > 0 ? ads.get(0) : null;
    }

    @Override
    public void load(int weight, AdLoadManager.LoadListener listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecryptor.decryptString(""));
        // When an ad is already available, the listener is called at once and no slot is created.
        EmbeddedAd ad = this.getAd(weight);
        if (ad != null) {
            listener.onLoaded(ad);
        } else {
            // Otherwise the listener is stored in a new slot for this weight, replacing any
            // earlier holder, so that the engine callback can find it by weight.
            this.createSlot(weight, (Refreshable) null, (ResultListener) null, (Flags.FlagValue) listener);
            this.showAd(weight, new Startable() {
                @Override
                public void start() {
                    // The listener is read back through the slot when the callback runs, not
                    // captured here. If unregister or release removed the slot in between,
                    // callback is null and nothing is reported. The cast works because load stored
                    // the listener in the slot; a slot created by register holds null.
                    AdLoadManager.LoadListener callback = (AdLoadManager.LoadListener) getSlot(PromoManager.this, weight);
                    // After start, the ad is fetched again: onLoaded is called if the engine now
                    // has one, otherwise onFailed.
                    EmbeddedAd loaded = PromoManager.this.getAd(weight);
                    if (loaded != null) {
                        if (callback != null) {
                            callback.onLoaded(loaded);
                        }

                    } else if (callback != null) {
                        callback.onFailed();
                    }
                }

                @Override
                public void stop() {
                    // A stop always counts as a failed load for the listener stored at that
                    // moment.
                    AdLoadManager.LoadListener callback = (AdLoadManager.LoadListener) getSlot(PromoManager.this, weight);
                    if (callback != null) {
                        callback.onFailed();
                    }

                }
            });
        }

    }

    @Override
    public ScrollCallback getAdInfo(int weight) {
        return AdSdkManager.INSTANCE.getEngineApi().getScrollCallback(weight);
    }

    @Override
    public String getSource() {
        // Each later check overrides the earlier ones, so the inactive label takes precedence over
        // the no-network label, which takes precedence over the offline label. Example: no
        // connectivity and an inactive activation state give the inactive label.
        String source = AdLoadManager.flags.getLabel();
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        Context appContext = AppCore.INSTANCE.getContext().getApplicationContext();
        Intrinsics.checkNotNull(appContext, StringDecryptor.decryptString(""));
        if (!deviceInfo.isNetworkAvailable(appContext)) {
            source = AdLoadManager.flags.getOfflineLabel();
        }

        // A null SDK state is treated like NONE.
        if (AppCore.INSTANCE.getSdkState() == null || AppCore.INSTANCE.getSdkState() == AppCore.SdkState.NONE) {
            source = AdLoadManager.flags.getNoNetworkLabel();
        }

        if (!ActivationManager2.INSTANCE.isActivated((Context) AppCore.INSTANCE.getContext())) {
            source = AdLoadManager.flags.getInactiveLabel();
        }

        return source;
    }

    @Override
    public boolean isReady(int weight) {
        return AdSdkManager.INSTANCE.getEngineApi().isReady(weight);
    }

    @Override
    public AdDataStore getStore() {
        return this.getProvider();
    }

    @Override
    public boolean contains(int weight) {
        return this.slots.containsKey(weight);
    }

    @Override
    public void register(int weight) {
        // An existing holder, and any listener it carries, is kept. Only a missing slot gets an
        // empty holder, after which the engine handler for the weight is cleared.
        if (!this.slots.containsKey(weight)) {
            this.createSlot(weight, (Refreshable) null, (ResultListener) null, (Flags.FlagValue) null);
        }
        this.getProvider().setHandler(weight, null);
    }

    @Override
    public void register(int weight, AdLoadManager.LoadListener listener) {
        // load then replaces the holder just created with one that carries the listener, unless an
        // ad is already cached.
        this.register(weight);
        this.load(weight, listener);
    }

    @Override
    public void unregister(int weight) {
        // Unlike release, this leaves the engine untouched and only drops and releases the holder.
        AdSlotHolder holder = this.slots.remove(weight);
        if (holder != null) {
            holder.release();
        }
    }

    private final AdSlotHolder createSlot(int weight, Refreshable showCallback, ResultListener viewListener, Flags.FlagValue listener) {
        // The callback wrappers are created even when the given callback and listener are null.
        AdSlotHolder holder = new AdSlotHolder(weight, new AdCallbackWrapper(showCallback), new ReleasableListener(viewListener), listener);
        this.slots.put(weight, holder);

        return holder;
    }

    /**
     * Unchecked generic return: the caller's expected type decides the cast, so a holder storing
     * another type fails only where the result is used.
     */
    private final <T extends Flags.FlagValue> T findSlot(int weight) {
        AdSlotHolder holder = this.slots.get(weight);
        return holder != null ? holder.getAdData() : null;
    }

    public static final class Starter {
        private Starter() {}

        public Starter(DefaultConstructorMarker marker) {
            this();
        }

        // Creates the shared manager once (double-checked) and registers it.
        public final void start() {
            // Double-checked creation. The holder registration runs on every call, including when
            // the instance already exists.
            AppCore.AppServicesHolder holder = AppCore.AppServicesHolder.INSTANCE;
            PromoManager manager = PromoManager.getInstance();
            if (manager == null) {
                synchronized (this) {
                    manager = PromoManager.getInstance();
                    if (manager == null) {
                        manager = new PromoManager(null);
                        PromoManager.setInstance(manager);
                    }
                }
            }

            holder.setAdManager((AdLoadManager) manager);
        }
    }
}
