/*
 * Runs a group of ad loaders as one prioritized queue on the main thread, and decides when the
 * group has gathered enough ads to report to its BaseAdLoader callback. startLoading starts each
 * eligible loader with this object as its listener and arms a timeout. Every loader event posts
 * scheduleUpdate, which re-sorts the list and runs either the strict pass (selectItems, which
 * waits on running loaders in order) or the lenient pass (dispatchAll, which counts every loader).
 * Each pass ends in succeedWith, completeWith or partialWith, which call dispatchGroup, showNext
 * or finishGroup on the callback. Ads are then pulled with takeResult or fetchResults, and cancel
 * detaches the loaders and stops the timeout.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class CacheQueue implements AdLoader2.Listener {
    /**
     * Placed between type name, display name and price inside one buildKey entry.
     */
    private static String fieldSeparator;
    /**
     * Placed between consecutive buildKey entries, never after the last one.
     */
    private static String itemSeparator;

    public static final Defaults DEFAULTS;

    /**
     * Bound to the main looper, so the timeout, restart and scheduleUpdate bodies all run on the
     * main thread. This serializes state changes triggered by loader callbacks.
     */
    private final Handler handler;
    /**
     * True from startLoading until succeedWith, completeWith, cancel, or a start with no loader
     * launched. scheduleUpdate and the timeout act only while it is true, and startLoading returns
     * early while it is true.
     */
    private boolean running;
    private boolean active;
    /**
     * Chooses the pass: true runs selectItems, false runs dispatchAll. restart clears it for good.
     */
    private boolean strict;
    /**
     * Set only by the timeout. Once true, scheduleUpdate stops waiting for canFinish.
     */
    private boolean finished;
    private final Runnable timeoutRunnable;
    /**
     * Loaders in priority order. Each update pass replaces the list with a sorted copy, so stored
     * indexes refer to the order at the time of that pass.
     */
    private CopyOnWriteArrayList<AdLoader2> items;
    /**
     * Set once by the first selectItem call. Stays -1 with an empty name until then.
     */
    private int selectedIndex;
    private String selectedName;
    private BaseAdLoader callback;
    /**
     * Number of available ads at which a selection pass reports success.
     */
    private final int threshold;
    private boolean ready;
    /**
     * Timeout measured from startLoading, converted to milliseconds when posted.
     */
    private final int delaySeconds;
    private TaskInfo owner;
    /**
     * Overwritten by every recordResult call, so dispatchAll leaves the last loader that has ads,
     * while selectReady leaves the first.
     */
    private int resultIndex;
    private String resultName;
    /**
     * Lets selectItem notify the callback only once per instance; nothing here resets it.
     */
    private boolean dispatched;
    /**
     * When false, canFinish is always true and buildKey returns null.
     */
    private boolean sortEnabled;

    static {
        fieldSeparator = StringDecryptor.decryptString("");
        itemSeparator = StringDecryptor.decryptString("");
        DEFAULTS = new Defaults(null);
        fieldSeparator = StringDecryptor.decryptString("");
        itemSeparator = StringDecryptor.decryptString("");
    }

    /**
     * Owner, callback and sources must be non-null. Sources are copied, each loader gets its list
     * position as priority, and all of them share the autoRefill setting.
     */
    public CacheQueue(TaskInfo owner, boolean strict, boolean autoRefill, int delaySeconds, BaseAdLoader callback, List<? extends AdLoader2> sources, int threshold, boolean sortEnabled) {
        Intrinsics.checkNotNullParameter(owner, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(callback, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(sources, StringDecryptor.decryptString(""));
        this.owner = owner;
        this.delaySeconds = delaySeconds;
        this.callback = callback;
        this.threshold = threshold;
        this.items = new CopyOnWriteArrayList<>();
        this.handler = new Handler(Looper.getMainLooper());
        // Fires delaySeconds after startLoading unless a terminal outcome removed it first. It
        // runs one last selection pass on a freshly sorted list.
        this.timeoutRunnable = new Runnable() {
            @Override
            public final void run() {
                if (isRunning()) {
                    ArrayList<AdLoader2> sorted = new ArrayList<>(getItems());
                    Collections.sort((List) sorted);
                    setItems(new CopyOnWriteArrayList<AdLoader2>(sorted));
                    if (!isStrict(CacheQueue.this)) {
                        applySelection(CacheQueue.this, false);
                    } else {
                        runSelection(CacheQueue.this);
                    }
                }

                // если исчерпали все варианты или достигли максимального времени ожидания, нужно передать управление дальше
                if (isRunning()) {
                    if (MediationManager.debugLogging) {
                        AdLogger logger2 = AdLogger.INSTANCE;
                        TaskInfo owner2 = getOwner();
                        logger2.error(owner2, StringDecryptor.decryptString("") + describeQueue(CacheQueue.this) + StringDecryptor.decryptString(""));
                    }
                    // Reached only if the pass left the queue running, meaning it ended in a
                    // partial result or no outcome. Setting finished lets later updates skip the
                    // canFinish wait before the callback is asked to preload the next group.
                    setFinished(CacheQueue.this, true);
                    getCallback().preloadNext(CacheQueue.this);
                }
            }
        };
        // -1 and an empty name mean nothing has been selected or recorded yet.
        this.selectedIndex = -1;
        this.selectedName = "";
        this.resultIndex = -1;
        this.resultName = "";
        this.strict = strict;
        this.items = new CopyOnWriteArrayList<>(sources);
        // Example: sources [A, B, C] get priorities 0, 1 and 2.
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            this.items.get(i).setPriority(i);
        }
        Iterator<AdLoader2> it = this.items.iterator();
        while (it.hasNext()) {
            it.next().setAutoRefill(autoRefill);
        }
        this.sortEnabled = sortEnabled;
    }

    /**
     * Scans loaders in order and returns true at the first one with ads, recording it and setting
     * SUCCESS status. In strict mode, a running loader with no ads found earlier in the list sets
     * REQUESTING and returns false instead. Example: strict with [A running 0, B 2] gives false,
     * while non-strict records B and gives true. If no loader has ads, it returns false without
     * changing status.
     */
    public final boolean selectReady() {
        int size = this.items.size();
        // проверить, есть ли в списке доступные объявления на текущий момент
        for (int i = 0; i < size; i++) {
            AdLoader2 item = this.items.get(i);
            if (item.isRunning() && item.getAvailableCount() == 0 && this.strict) {
                // если один из источников запущен и доступных объявлений нет, а strict включен, то ожидать загрузки
                CacheStats.INSTANCE.setStatus(this.owner.getId(), CacheStats.CacheStatus.CACHE_STATUS_REQUESTING);
                return false;
            }
            if (item.getAvailableCount() > 0) {
                Intrinsics.checkNotNullExpressionValue(item, StringDecryptor.decryptString(""));
                recordResult(item, i);
                CacheStats.INSTANCE.setStatus(this.owner.getId(), CacheStats.CacheStatus.CACHE_STATUS_SUCCESS);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns peekAd of the first loader with a positive count. That is the loader selectReady
     * just recorded, as both take the first positive count in the same order. Returns null when
     * selectReady declines.
     */
    public final AdBase2 takeResult() {
        if (selectReady()) {
            return (AdBase2) kotlin.sequences.SequencesKt.firstOrNull(kotlin.sequences.SequencesKt.map(kotlin.sequences.SequencesKt.filter(
               kotlin.collections.CollectionsKt.asSequence(this.items),
               PositiveCountPredicate.INSTANCE),
               ItemResultGetter.INSTANCE));
        }
        return null;
    }

    /**
     * Sums counts in priority order. In strict mode it stops after adding the first running
     * loader, so lower-priority ads are left out. Example: strict with [A 1 idle, B 2 running, C
     * 5] gives 3.
     */
    public final int countAvailable() {
        int total = 0;
        for (AdLoader2 item : this.items) {
            total += item.getAvailableCount();
            if (item.isRunning() && this.strict) {
                return total;
            }
        }
        return total;
    }

    /**
     * Works in two phases. The first walks the loaders summing counts, and a strict running loader
     * with no ads met before the sum reaches limit makes the result empty. Reaching limit or the
     * end of the list allows collection, even when short of limit. Example: limit 3, strict, [A 2,
     * B running 0] gives an empty list, but [A 3, B running 0] proceeds.
     */
    public final List<AdBase2> fetchResults(Context context, int limit, FilterRegistry filterRegistry, DuplicateFilter duplicateFilter) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(filterRegistry, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(duplicateFilter, StringDecryptor.decryptString(""));
        Collection result = new ArrayList();

        boolean ready;
        int availableTotal = 0;
        Iterator<AdLoader2> it = this.items.iterator();
        // выборка возможна, только если до набора лимита не встретился запущенный источник без объявлений в режиме strict
        while (true) {
            if (it.hasNext()) {
                AdLoader2 item = it.next();
                if (item.isRunning() && item.getAvailableCount() == 0 && this.strict) {
                    ready = false;
                    break;
                }
                if (item.getAvailableCount() <= 0) {
                    continue;
                }
                availableTotal += item.getAvailableCount();
                if (MediationManager.debugLogging) {
                    AdLogger logger2 = AdLogger.INSTANCE;
                    TaskInfo owner = this.owner;
                    logger2.info(owner, StringDecryptor.decryptString("") + limit + StringDecryptor.decryptString("") + item.describe());
                }

                if (availableTotal < limit) {
                    continue;
                }
            }
            ready = true;
            break;
        }
        // The second phase polls each loader with ads for only the number still missing, and stops
        // once limit is met.
        if (ready) {
            int queueIndex = 0;
            for (int size = this.items.size(); queueIndex < size; queueIndex++) {
                AdLoader2 item2 = this.items.get(queueIndex);
                if (item2.getAvailableCount() > 0) {
                    List<AdBase2> taken = item2.pollAds(context, limit - result.size(), duplicateFilter);
                    Iterator<AdBase2> ite = taken.iterator();
                    while (ite.hasNext()) {
                        AdBase2 result2 = ite.next();
                        Intrinsics.checkNotNullExpressionValue(item2, StringDecryptor.decryptString(""));
                        // Filter rules are applied to each ad together with its source loader
                        // before the ad is tagged.
                        filterRegistry.applyRules(item2, result2);
                        result2.setWidth(size);
                        // Records the loader's position in the current queue order on the ad.
                        result2.setSspType(queueIndex);
                        result2.setTag(item2.describe());
                    }
                    result.addAll(taken);
                }

                if (result.size() >= limit) {
                    break;
                }
            }
        }
        return (List<AdBase2>) result;
    }

    /**
     * Joins loader descriptions, each preceded by a space, between a fixed prefix and suffix. Used
     * only in log text.
     */
    private final String describeItems() {
        String info = StringDecryptor.decryptString("");
        Iterator<AdLoader2> it = this.items.iterator();
        while (it.hasNext()) {
            info = info + " " + it.next().describe();
        }
        return info + StringDecryptor.decryptString("");
    }


    /**
     * All five listener events go through scheduleUpdate, so every loader change is judged the
     * same way on the main thread.
     */
    @Override
    public void onAdFailed() {
        scheduleUpdate();
    }

    @Override
    public void onAdShown() {
        scheduleUpdate();
    }

    @Override
    public void onAdReady() {
        scheduleUpdate();
    }

    @Override
    public void onAdExpired() {
        scheduleUpdate();
    }

    @Override
    public void onAdLoaded() {
        scheduleUpdate();
    }

    /**
     * Does not check running. It switches to lenient mode permanently, clears ready, and runs
     * dispatchAll with restart true, which is passed on to the callback as withBatch.
     */
    public final void restart() {
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                setStrict(CacheQueue.this, false);
                setReady(false);
                if (MediationManager.debugLogging) {
                    AdLogger logger = AdLogger.INSTANCE;
                    TaskInfo owner = getOwner();
                    logger.warning(owner, describeQueue(CacheQueue.this) + StringDecryptor.decryptString(""));
                }
                applySelection(CacheQueue.this, true);
            }
        });
    }

    /**
     * Reached only through the first selectItem call; it asks the callback to refresh the group
     * view.
     */
    private final void notifyNone() {
        if (MediationManager.debugLogging) {
            AdLogger logger = AdLogger.INSTANCE;
            TaskInfo owner = this.owner;
            logger.error(owner, StringDecryptor.decryptString("") + describeItems() + StringDecryptor.decryptString(""));
        }
        this.callback.updateGroupView(this);
    }

    /**
     * Terminal outcome used when no loader is pending and the threshold is unmet. It stops running
     * and the timeout before handing over through showNext.
     */
    private final void completeWith(boolean withBatch) {
        if (MediationManager.debugLogging) {
            AdLogger logger = AdLogger.INSTANCE;
            TaskInfo owner = this.owner;
            logger.error(owner, StringDecryptor.decryptString("") + describeItems() + StringDecryptor.decryptString(""));
        }
        this.running = false;
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.callback.showNext(this, withBatch);
    }

    /**
     * Terminal outcome for a met threshold. It stops running and the timeout, so later events and
     * the timeout no longer trigger passes.
     */
    private final void succeedWith(boolean withBatch) {
        if (MediationManager.debugLogging) {
            AdLogger logger = AdLogger.INSTANCE;
            TaskInfo owner = this.owner;
            logger.warning(owner, StringDecryptor.decryptString("") + describeItems() + StringDecryptor.decryptString(""));
        }
        this.running = false;
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.callback.dispatchGroup(this, withBatch);
    }

    /**
     * Unlike the terminal outcomes, it keeps running and the timeout armed, so later events can
     * still upgrade the result.
     */
    private final void partialWith(boolean withBatch) {
        if (MediationManager.debugLogging) {
            AdLogger logger = AdLogger.INSTANCE;
            TaskInfo owner = this.owner;
            logger.warning(owner, StringDecryptor.decryptString("") + describeItems() + StringDecryptor.decryptString(""));
        }

        // Загрузка продолжается, но не завершается
        this.callback.finishGroup(this, withBatch);
    }

    /**
     * The posted check acts only while running, and only once the timeout has fired or canFinish
     * allows. It then sorts and runs the same pass as the timeout.
     */
    private final void scheduleUpdate() {
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                if (isRunning() && (isFinished(CacheQueue.this) || isFinishAllowed(CacheQueue.this))) {
                    ArrayList<AdLoader2> sorted = new ArrayList<>(getItems());
                    Collections.sort((List) sorted);
                    setItems(new CopyOnWriteArrayList<AdLoader2>(sorted));
                    if (!isStrict(CacheQueue.this)) {
                        applySelection(CacheQueue.this, false);
                    } else {
                        runSelection(CacheQueue.this);
                    }
                }

            }
        });
    }

    /**
     * With sorting enabled, returns false while any loader still has a price requested, so
     * ordering waits for prices.
     */
    private final boolean canFinish() {
        if (!this.sortEnabled) {
            return true;
        }
        for (AdLoader2 item : this.items) {
            if (item.isPriceRequested()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the first call per instance records the selection and notifies the callback. Later
     * calls do nothing.
     */
    private final void selectItem(AdLoader2 source, int index) {
        if (!this.dispatched) {
            this.dispatched = true;
            this.selectedIndex = index;
            this.selectedName = source.describe();
            notifyNone();
        }
    }

    private final void recordResult(AdLoader2 source, int index) {
        this.resultName = source.describe();
        this.resultIndex = index;
    }

    /**
     * Lenient pass that ignores order. Every loader with ads is selected and recorded, and counts
     * are summed. Any empty running loader marks pending. The outcome is success at the threshold,
     * completion when nothing is pending, a partial result when some ads exist, and otherwise no
     * action. Example: threshold 3 with [A 1, B running 0, C 1] gives a total of 2 with pending,
     * so partialWith runs.
     */
    private final void dispatchAll(boolean restart) {
        int size = this.items.size();
        int totalAvailable = 0;
        boolean hasPending = false;
        for (int i = 0; i < size; i++) {
            AdLoader2 item = this.items.get(i);
            if (item.getAvailableCount() > 0) {
                Intrinsics.checkNotNullExpressionValue(item, StringDecryptor.decryptString(""));
                selectItem(item, i);
                recordResult(item, i);
                totalAvailable += item.getAvailableCount();
            } else if (item.isRunning()) {
                hasPending = true;
            }
        }

        // если нужное количество объявлений собрано, отсылается обновление и закрываются все ожидания
        if (totalAvailable >= this.threshold) {
            if (MediationManager.debugLogging) {
                AdLogger logger2 = AdLogger.INSTANCE;
                TaskInfo owner = this.owner;
                logger2.info(owner, totalAvailable + StringDecryptor.decryptString(""));
            }
            succeedWith(restart);
        } else if (!hasPending) {
            completeWith(restart);
        } else if (totalAvailable > 0) {
            partialWith(restart);
        }
    }

    /**
     * Strict pass. It stops at the first running loader, adding that loader's count, or once idle
     * loaders reach the threshold. Example: threshold 2 with [A 1 idle, B 1 running, C 3] stops at
     * B with a total of 2 and pending set, so the result is partialWith, not success.
     */
    private final void selectItems() {
        AdLoader2 item;
        int size = this.items.size();
        int i = 0;
        boolean hasPending = false;
        int totalAvailable = 0;
        // проход по порядку до первого запущенного источника или до набора порога
        while (true) {
            if (i >= size) {
                break;
            }
            item = this.items.get(i);
            if (item.isRunning()) {
                hasPending = true;
                totalAvailable += item.getAvailableCount();
                break;
            } else if (item.getAvailableCount() > 0) {
                Intrinsics.checkNotNullExpressionValue(item, StringDecryptor.decryptString(""));
                selectItem(item, i);
                recordResult(item, i);
                totalAvailable += item.getAvailableCount();
                if (totalAvailable >= this.threshold) {
                    break;
                }
            }
            i++;
        }
        // Later loaders with ads can still become the first selection, but they are neither
        // counted nor recorded.
        for (; i < size; i++) {
            AdLoader2 item2 = this.items.get(i);
            if (item2.getAvailableCount() > 0) {
                Intrinsics.checkNotNullExpressionValue(item2, StringDecryptor.decryptString(""));
                selectItem(item2, i);
            }
        }
        if (!hasPending) {
            if (totalAvailable >= this.threshold) {
                if (MediationManager.debugLogging) {
                    AdLogger logger = AdLogger.INSTANCE;
                    TaskInfo owner = this.owner;
                    logger.info(owner, totalAvailable + StringDecryptor.decryptString(""));
                }
                succeedWith(false);
            } else {
                completeWith(false);
            }
        } else if (totalAvailable > 0) {
            partialWith(false);
        }
    }

    /**
     * Ignored while running. Loaders whose SDK cannot work, that already hold a request id, or,
     * when full prices are required, that are not enabled are skipped. The others get this queue
     * as listener and start loading.
     */
    public void startLoading(Context context, boolean requireFullPrices, AdFormat adFormat, Map<String, ?> extra) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(adFormat, StringDecryptor.decryptString(""));
        if (this.running) {
            return;
        }
        this.running = true;
        this.active = true;
        // Счетчик запущенных источников
        int started = 0;

        for (AdLoader2 item : this.items) {
            if (!item.getSdkInfo().canWork()) {
                continue;
            }
            String requestId = item.getRequestId();
            if (requestId != null) {
                if (MediationManager.debugLogging) {
                    AdLogger logger2 = AdLogger.INSTANCE;
                    TaskInfo owner = this.owner;
                    logger2.warning(owner, item.describe() + StringDecryptor.decryptString("") + requestId);
                }
                continue;
            }
            if (!requireFullPrices || item.isEnabled()) {
                started++;
                item.setListener((AdLoader2.Listener) this);
                item.executeLoad(context, adFormat, requireFullPrices, extra);
            } else if (MediationManager.debugLogging) {
                AdLogger logger3 = AdLogger.INSTANCE;
                TaskInfo owner2 = this.owner;
                logger3.warning(owner2, item.describe() + StringDecryptor.decryptString(""));
            }
        }
        this.handler.removeCallbacks(this.timeoutRunnable);
        if (started > 0) {
            // Example: delaySeconds 5 gives 5000 ms. Multiplying by 1000L keeps the product in
            // long.
            this.handler.postDelayed(this.timeoutRunnable, this.delaySeconds * 1000L);
        } else {
            // в этом случае нужно завершить работу
            this.running = false;
            // With nothing started, no event would ever arrive, so the callback is handed over at
            // once.
            this.callback.showNext(this, false);
        }
    }


    /**
     * After this, runnables already posted find running false and do nothing, and detached loaders
     * post no further updates.
     */
    public final void cancel() {
        for (AdLoader2 item : this.items) {
            item.setListener((AdLoader2.Listener) null);
        }
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.running = false;
    }

    public final boolean isReady() { return this.ready; }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public final TaskInfo getOwner() { return this.owner; }

    public final int getItemCount() { return this.items.size(); }

    public final CopyOnWriteArrayList<AdLoader2> getItems() { return this.items; }

    public final void setItems(CopyOnWriteArrayList<AdLoader2> copyOnWriteArrayList) {
        Intrinsics.checkNotNullParameter(copyOnWriteArrayList, StringDecryptor.decryptString(""));
        this.items = copyOnWriteArrayList;
    }


    public final BaseAdLoader getCallback() { return this.callback; }

    public final boolean isRunning() { return this.running; }

    public final void setRunning(boolean running) {
        this.running = running;
    }


    public final boolean isActive() { return this.active; }


    public final void setActive(boolean active) {
        this.active = active;
    }

    public final int getSelectedIndex() { return this.selectedIndex; }


    public final String getSelectedName() { return this.selectedName; }

    public final int getResultIndex() { return this.resultIndex; }

    public final String getResultName() { return this.resultName; }

    // статические обертки для вызова из анонимных классов

    public static final boolean isFinishAllowed(CacheQueue self) { return self.canFinish(); }

    public static final void setFinished(CacheQueue self, boolean finished) {
        self.finished = finished;
    }

    public static final boolean isFinished(CacheQueue self) { return self.finished; }

    public static final boolean isStrict(CacheQueue self) { return self.strict; }

    public static final void setStrict(CacheQueue self, boolean strict) {
        self.strict = strict;
    }

    public static final String describeQueue(CacheQueue self) { return self.describeItems(); }

    public static final void applySelection(CacheQueue self, boolean restart) {
        self.dispatchAll(restart);
    }

    public static final void runSelection(CacheQueue self) {
        self.selectItems();
    }

    /**
     * Returns null when sorting is off. Otherwise it sorts a copy and leaves the items untouched.
     * For two loaders the result is type, field separator, name, field separator, price, then the
     * item separator and the second entry. An empty queue yields an empty string.
     */
    public final String buildKey() {
        if (!this.sortEnabled) {
            return null;
        }
        ArrayList list = new ArrayList();
        list.addAll(this.items);
        Collections.sort(list);
        String key = "";
        int size = list.size();
        for (int i = 0; i < size; i++) {
            AdLoader2 item = (AdLoader2) list.get(i);
            String line = item.getSdkInfo().getTypeName() + fieldSeparator + item.getDisplayName() + fieldSeparator + String.valueOf(item.getPrice());
            key = key + line;
            if (i < list.size() - 1) {
                key = key + itemSeparator;
            }
        }
        return key;
    }

    /**
     * Has no state; the marker constructor only delegates to the private one.
     */
    public final static class Defaults {
        private Defaults() {
        }

        public Defaults(DefaultConstructorMarker marker) {
            this();
        }
    }

}
