/*
 * Keeps the in-memory state of push events and decides which of them may be shown. Stored events
 * are replayed through handleEvent during initialize, and new ones arrive through dispatchEvents.
 * Events with a trigger are kept in triggeredEvents with show sessions per key and per token,
 * while untriggered ones wait in queuedEvents. getReadyEvents filters both sets by version,
 * schedule, count, interval and device target, and recordEvent and markUpdated persist shows on
 * PreferenceStore3's executor. One read-write lock guards the maps, and no events are returned
 * until initialize has succeeded.
 */
package app.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nip.opa.response.ComparableDimension;
import com.nip.opa.response.Dimension;
import com.nip.opa.response.PushEvent;
import com.nip.opa.response.ShowTarget;
import com.nip.opa.response.ShowTrigger;
import com.nip.opa.response.TriggerCartesian;
import com.nip.opa.response.TriggerSimple;
import com.nip.opa.response.TriggerValidity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

class PushEventManager {

    private static final String logTag = "";

    // lock
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    // push events ready to send
    private List<PushEvent> queuedEvents = new CopyOnWriteArrayList<>();
    // this class is initialized or not
    private volatile boolean initialized = false;
    // key: push_key         value: push_event
    private HashMap<String, PushEvent> triggeredEvents = new HashMap<>();
    // key: push_key         value: counter
    // key: push_token       value: counter
    private HashMap<String, PushSession> counters = new HashMap<>();

    private PushEventManager() {
    }

    static PushEventManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Replays stored events before reloading the persisted counts, because handleEvent creates
     * zero-count sessions that updateCounters then overwrites. Any throwable leaves initialized
     * false, so getReadyEvents keeps returning an empty list and a later call may retry.
     */
    boolean initialize() {
        lock.writeLock().lock();
        try {
            loadStoredEvents();
            updateCounters();
            initialized = true;
            return true;
        } catch (RuntimeException e) {
            return false;
        } catch (Throwable e) {
            return false;
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Only sessions already created by loadStoredEvents are refreshed. Each gets the count,
     * last-show time and recorded version saved under the identifier it was built with, which is
     * the event key or token.
     */
    private void updateCounters() {
        PreferenceStore3 preferenceStore = PreferenceStore3.getInstance();
        for (Map.Entry<String, PushSession> entry : counters.entrySet()) {
            PushSession counter = entry.getValue();
            counter.setRetryCount(preferenceStore.getInt(counter.getToken(), PreferenceStore3.prefKey1));
            counter.setTimestamp(preferenceStore.getLong(counter.getToken(), PreferenceStore3.prefKey2));
            counter.setPushId(PreferenceStore3.getInstance().getString(counter.getToken(), PreferenceStore3.prefKey16));
        }
    }

    /**
     * Null or keyless events are skipped. The rest go through handleEvent in non-realtime mode, so
     * expiry becomes a statistic rather than a report.
     */
    private void loadStoredEvents() {
        for (PushEvent event : PushEventDatabase.getInstance().loadEvents()) {
            if (event == null || TextUtils.isEmpty(event.getKey())) continue;
            handleEvent(event, false);
        }
    }

    /**
     * True while the stored show count for the key is below the max count. No trigger, or a max
     * count of 0, means a limit of 1. Example: max count 0 and stored count 0 gives 0 < 1, so
     * true.
     */
    private boolean isWithinLimit(PushEvent entry) {
        String key = entry.getKey();
        ShowTrigger trigger = entry.getTrigger();
        int limit = 1;
        if (trigger != null) {
            limit = trigger.getMaxCount();
            if (limit == 0) {
                limit = 1;
            }
        }
        PreferenceStore3 preferenceStore = PreferenceStore3.getInstance();
        return preferenceStore.getInt(key, PreferenceStore3.prefKey1) < limit;
    }

    /**
     * Returns true only when a triggered event is newly stored or replaces a lower version, which
     * is when dispatchEvents persists it. Expired events are purged from the database, the
     * preferences and both maps. Untriggered events go to the queue, and triggered ones get
     * zero-count key and token sessions if these are missing.
     */
    private boolean handleEvent(PushEvent event, boolean realtime) {
        PushRecord record = new PushRecord(event);
        if (isExpired(event)) {
            // Realtime arrivals send a BLOCK report; replayed ones only add a statistic while they
            // are still under their show limit.
            if (realtime) {
                ReportSender.sendRecord(PolicyResult.BLOCK, PolicyResult.Reason.BLOCK_EXPIRE, record);
            } else {
                if (isWithinLimit(event)) {
                    StatsReporter.trackEvent(StatsCategory.BLOCK, StatsCategory.Reason.ED_BLOCK_EXPIRE, record);
                }
            }
            PushEventDatabase.getInstance().deleteEvent(event.getKey());
            PreferenceStore3.getInstance().clearKeys(event.getKey());
            PreferenceStore3.getInstance().clearKeys(event.getToken());
            removeEvent(event);
            return false;
        }
        // A remote service can veto the event. A RemoteException is only printed, and processing
        // continues as if the event were accepted.
        IConsentService service = ConfigRegistry.getInstance().getRemote();
        if (service != null) {
            try {
                if (!service.dispatchPushEvent(event, realtime)) {
                    ListenerRegistry2.dispatchError(logTag, StringDecryptor.decryptString(""));
                    return false;
                }
            } catch (RemoteException exception) {
                exception.printStackTrace();
            }
        }
        if (realtime) {
            ReportSender.sendRecord(PolicyResult.PASS, null, record);
        }
        // Queued only if the key is unknown or this version is newer than the stored triggered
        // event, which enqueueEvent then drops. This branch always returns false, so
        // dispatchEvents never saves queued events.
        if (event.getTrigger() == null) {
            if (triggeredEvents.containsKey(event.getKey())) {
                PushEvent _event = triggeredEvents.get(event.getKey());
                if (event.getVersion() > _event.getVersion()) {
                    enqueueEvent(event);
                }
            } else {
                enqueueEvent(event);
            }
            return false;
        }
        if (!counters.containsKey(event.getKey())) {
            counters.put(event.getKey(), new PushSession(event.getKey(), 0));
        }
        if (!counters.containsKey(event.getToken())) {
            counters.put(event.getToken(), new PushSession(event.getToken(), 0));
        }
        // Equal or lower versions keep the stored event. Example: stored 3, incoming 3 gives
        // false; incoming 4 replaces it and gives true.
        if (triggeredEvents.containsKey(event.getKey())) {
            PushEvent _event = triggeredEvents.get(event.getKey());
            if (event.getVersion() > _event.getVersion()) {
                triggeredEvents.put(event.getKey(), event);
                return true;
            }
        } else {
            triggeredEvents.put(event.getKey(), event);
            return true;
        }
        return false;
    }

    /**
     * A triggered event with the same key is deleted from storage and from memory, along with its
     * key and token sessions, so only the queued copy remains.
     */
    private void enqueueEvent(PushEvent entry) {
        queuedEvents.add(entry);
        // drop the stored triggered event with the same key
        if (triggeredEvents.containsKey(entry.getKey())) {
            PushEventDatabase.getInstance().deleteEvent(entry.getKey());
            removeEvent(entry);
        }
    }

    /**
     * The token session is shared by every event with that token, so their group count leaves
     * memory as well.
     */
    private void removeEvent(PushEvent entry) {
        triggeredEvents.remove(entry.getKey());
        counters.remove(entry.getKey());
        counters.remove(entry.getToken());
    }

    @VisibleForTesting
    boolean isExpired(PushEvent entry) {
        ShowTrigger trigger = entry.getTrigger();
        if (trigger == null) return false;
        TriggerValidity validity = trigger.getValidity();
        if (validity == null) {
            return true;
        }
        TriggerSimple[] list = validity.getSimples();
        TriggerCartesian cartesian = validity.getCartesian();
        long current = System.currentTimeMillis();
        if (cartesian != null) {
            String expireDate = cartesian.getEndDate() + " " + cartesian.getEndTime();
            Date date = AlarmScheduler4.parseDate(expireDate);
            if (current < date.getTime()) {
                ListenerRegistry2.dispatchPage(logTag, StringDecryptor.decryptString("") + current + StringDecryptor.decryptString("") + date.getTime());
                ListenerRegistry2.dispatchPage(logTag, StringDecryptor.decryptString(""));
                return false;
            }
        }
        if (list != null) {
            for (TriggerSimple item : list) {
                String expireDate = item.getEnd();
                Date date = AlarmScheduler4.parseDate(expireDate);
                if (current < date.getTime()) {
                    ListenerRegistry2.dispatchPage(logTag, StringDecryptor.decryptString("") + current + StringDecryptor.decryptString("") + date.getTime());
                    ListenerRegistry2.dispatchPage(logTag, StringDecryptor.decryptString(""));
                    return false;
                }
            }
        }
        ListenerRegistry2.dispatchPage(logTag, StringDecryptor.decryptString(""));
        return true;
    }

    /**
     * Each event goes through handleEvent in realtime mode under the write lock, and newly stored
     * triggered events are saved one at a time. If the key session's recorded version differs from
     * the current SDK version (two empty values count as equal), the session takes the new
     * version. The version is then written asynchronously, which lets canShow pass its version
     * check again.
     */
    public void dispatchEvents(PushEvent[] newQueue) {
        lock.writeLock().lock();
        try {
            for (PushEvent entry : newQueue) {
                if (handleEvent(entry, true)) {
                    PushEvent[] impl = new PushEvent[]{entry};
                    PushEventDatabase.getInstance().saveEvents(impl);
                }
                PushSession counter = counters.get(entry.getKey());
                // Events without a key session, such as expired ones just removed, are skipped.
                if (counter == null) continue;
                String pushId = counter.getPushId();
                String version = SdkConfig.getPrimary().getVersion();
                if (!equalsOrEmpty(pushId, version)) {
                    ListenerRegistry2.dispatchPage(logTag, StringDecryptor.decryptString("") + pushId + StringDecryptor.decryptString("") + version);
                    counter.setPushId(version);
                    final String key = entry.getKey();
                    // The write may run on the preference executor after this lock has been
                    // released.
                    PreferenceStore3.executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            PreferenceStore3.getInstance().putValue(key, PreferenceStore3.prefKey16, version);
                        }
                    });
                }
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Runs an action on a chosen executor and reports to a RemoteCallback. Success, meaning no
     * exception, calls notifyFirst and then notifySecond; failure or cancellation calls only
     * notifySecond. RemoteExceptions from the callback are ignored.
     */
    static class CallbackTask extends AsyncTask<Void, Void, Boolean> {

        private Runnable action;
        private RemoteCallback callback;

        @Override
        protected Boolean doInBackground(Void... params) {
            return runAction(params);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            deliverResult(result);
        }

        public CallbackTask(Runnable action, RemoteCallback callback) {
            this.action = action;
            this.callback = callback;
        }

        protected void deliverResult(Boolean result) {
            super.onPostExecute(result);
            if (callback != null) {
                try {
                    if (Boolean.TRUE.equals(result)) {
                        this.callback.notifyFirst();
                    }
                    this.callback.notifySecond();
                } catch (RemoteException ignored) {
                }
            }
        }

        @Override
        protected void onCancelled() {
            if (callback != null) {
                try {
                    callback.notifySecond();
                } catch (RemoteException ignored) {
                }
            }
        }

        /**
         * Any Exception from the action becomes FALSE, including the RuntimeException that
         * recordEvent throws on a failed write.
         */
        protected Boolean runAction(Void... params) {
            try {
                action.run();
            } catch (Exception e) {
                return Boolean.FALSE;
            }
            return Boolean.TRUE;
        }
    }

    /**
     * Records one show of a key within its token group. Both in-memory sessions are incremented
     * and stamped with now, and a missing token session is created at count 1. Count, time and a
     * true flag are then persisted for both, and the callback learns whether both writes
     * succeeded.
     */
    void recordEvent(final String key, final String token, final RemoteCallback callback) {
        lock.writeLock().lock();
        try {
            ListenerRegistry2.dispatchPage(logTag, StringDecryptor.decryptString("") + key);
            final PreferenceStore3 preferenceStore = PreferenceStore3.getInstance();
            final long now = System.currentTimeMillis();
            final PushSession current = counters.get(key);
            if (current != null) {
                current.incrementRetryCount();
                current.setTimestamp(now);
            }
            // Recovers the count before the increment so the task can write it plus one. Example:
            // count 2 becomes 3, currentRetryCount is 2, and 3 is stored; with no key session, 1
            // is stored.
            final int currentRetryCount = (current == null) ? 0 : current.getRetryCount() - 1;
            PushSession shared = counters.get(token);
            if (shared != null) {
                shared.incrementRetryCount();
                shared.setTimestamp(now);
            } else {
                PushSession created = new PushSession(token, 1);
                created.setTimestamp(now);
                counters.put(token, created);
            }
            // A newly created token session yields 0 here, so 1 is stored, which matches its
            // in-memory count.
            final int sharedRetryCount = (shared == null) ? 0 : shared.getRetryCount() - 1;

            // both push event and token should be saved
            CallbackTask fileTask = new CallbackTask(new Runnable() {
                @Override
                public void run() {
                    final String[] keys = {PreferenceStore3.prefKey1, PreferenceStore3.prefKey2, PreferenceStore3.prefKey5};
                    boolean success = preferenceStore.putValues(key, keys, new Object[]{currentRetryCount + 1, now, true});
                    // The &= operator still runs the token write when the key write failed. Either
                    // failure throws, so runAction returns FALSE.
                    success &= preferenceStore.putValues(token, keys, new Object[]{sharedRetryCount + 1, now, true});
                    if (!success) throw new RuntimeException();
                }
            }, callback);
            fileTask.executeOnExecutor(PreferenceStore3.executor);
        } finally {
            lock.writeLock().unlock();
        }

    }

    /**
     * Marks the key as updated with the current time. The lock only covers scheduling the write,
     * not the write itself.
     */
    void markUpdated(final String key) {
        lock.writeLock().lock();
        try {
            ListenerRegistry2.dispatchPage(logTag, StringDecryptor.decryptString("") + key);
            PreferenceStore3.executor.execute(new Runnable() {
                @Override
                public void run() {
                    PreferenceStore3 preferenceStore = PreferenceStore3.getInstance();
                    String[] keys = {PreferenceStore3.prefKey6, PreferenceStore3.prefKey4};
                    preferenceStore.putValues(key, keys, new Object[]{true, System.currentTimeMillis()});
                }
            });
        } finally {
            lock.writeLock().unlock();
        }
    }

    @VisibleForTesting
    boolean matchesTarget(ShowTarget target) {
        if (target == null) return true;
        Context context = PushDispatcher2.getInstance().getContext();
        if (context == null) return false;
        Dimension dim = target.getToken();
        if (dim != null && !DimensionFilter.matchesDimension(dim, SdkConfig.getPrimary().getToken())) {
            return false;
        }
        ComparableDimension comparable = target.getDeviceId();
        if (comparable != null && !DimensionFilter.matchesComparable(comparable, SdkConfig.getPrimary().getDeviceId())) {
            return false;
        }
        dim = target.getPackageName();
        if (dim != null && !DimensionFilter.matchesDimension(dim, context.getPackageName())) {
            return false;
        }
        dim = target.getAlias();
        if (dim != null && !DimensionFilter.matchesDimension(dim, SdkConfig.getPrimary().getAlias())) {
            return false;
        }
        dim = target.getModel();
        if (dim != null && !DimensionFilter.matchesDimension(dim, Build.MODEL)) {
            return false;
        }
        dim = target.getLanguage();
        if (dim != null && !DimensionFilter.matchesDimension(dim, Locale.getDefault().getLanguage())) {
            return false;
        }
        dim = target.getManufacturer();
        if (dim != null && !DimensionFilter.matchesDimension(dim, Build.MANUFACTURER)) {
            return false;
        }
        dim = target.getLocale();
        if (dim != null && !DimensionFilter.matchesDimension(dim, SdkConfig.getPrimary().getLocale())) {
            return false;
        }
        dim = target.getAppId();
        if (dim != null && !DimensionFilter.matchesDimension(dim, SdkConfig.getPrimary().getAppId())) {
            return false;
        }
        comparable = target.getSdkVersion();
        if (comparable != null && !DimensionFilter.matchesComparable(comparable, String.valueOf(Build.VERSION.SDK_INT))) {
            return false;
        }
        // Alias parts are compared only when at least one of them is set. If the alias does not
        // split into four fields whose last three have three characters each, parts 1 to 3 are
        // matched as null.
        if (target.getAliasPart1() != null || target.getAliasPart2() != null || target.getAliasPart3() != null) {
            String alias = SdkConfig.getPrimary().getAlias();
            String[] parts = splitParts(alias);
            if (parts == null) {
                parts = new String[]{StringDecryptor.decryptString(""), null, null, null};
            }
            dim = target.getAliasPart1();
            if (dim != null && !DimensionFilter.matchesDimension(dim, parts[1])) {
                return false;
            }
            dim = target.getAliasPart2();
            if (dim != null && !DimensionFilter.matchesDimension(dim, parts[2])) {
                return false;
            }
            comparable = target.getAliasPart3();
            if (comparable != null && !DimensionFilter.matchesComparable(comparable, parts[3])) {
                return false;
            }
        }
        // Locale parts follow the same rule as the alias parts.
        if (target.getLocalePart1() != null || target.getLocalePart2() != null || target.getLocalePart3() != null) {
            String locale = SdkConfig.getPrimary().getLocale();
            String[] parts = splitParts(locale);
            if (parts == null) {
                parts = new String[]{StringDecryptor.decryptString(""), null, null, null};
            }
            dim = target.getLocalePart1();
            if (dim != null && !DimensionFilter.matchesDimension(dim, parts[1])) {
                return false;
            }
            dim = target.getLocalePart2();
            if (dim != null && !DimensionFilter.matchesDimension(dim, parts[2])) {
                return false;
            }
            comparable = target.getLocalePart3();
            if (comparable != null && !DimensionFilter.matchesComparable(comparable, parts[3])) {
                return false;
            }
        }
        // The push-enabled state is mapped to one of two strings before matching.
        dim = target.getPushEnabled();
        if (dim != null) {
            String value = SdkConfig.getPrimary().isPushEnabled()
                    ? StringDecryptor.decryptString("") : StringDecryptor.decryptString("");
            if (!DimensionFilter.matchesDimension(dim, value)) {
                return false;
            }
        }
        // These two dimensions use range matching instead of plain comparable matching.
        comparable = target.getPackageName2();
        if (comparable != null && !DimensionFilter.matchesComparableRange(comparable, SdkConfig.getPrimary().getPackageName2())) {
            return false;
        }
        comparable = target.getErrorInfo();
        if (comparable != null && !DimensionFilter.matchesComparableRange(comparable, PushSupport.getErrorInfo())) {
            return false;
        }
        return true;
    }

    /**
     * Example: "x abc def ghi" splits into four valid parts and is returned; "x ab def ghi", or a
     * string with three fields, gives null.
     */
    private String[] splitParts(final String code) {
        String[] parts = code.split(" ");
        if (parts.length == 4 && parts[1].length() == 3 && parts[2].length() == 3
                && parts[3].length() == 3) {
            return parts;
        }
        return null;
    }

    @Nullable
    List<PushEvent> getReadyEvents() {
        List<PushEvent> result = new ArrayList<>();
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<String> tokens = new ArrayList<>();
        boolean cleanUp = false;
        lock.readLock().lock();
        try {
            // Returns an empty list until initialize has succeeded.
            if (!initialized) return result;
            ArrayList<String> acceptedKeys = new ArrayList<>();
            ArrayList<String> acceptedTokens = new ArrayList<>();
            // Token sessions share this map; a token with no triggered event under that identifier
            // fails canShow's null check.
            for (Map.Entry<String, PushSession> entry : counters.entrySet()) {
                String key = entry.getKey();
                ListenerRegistry2.dispatchEvent(logTag, StringDecryptor.decryptString("") + key);
                PushEvent evt = triggeredEvents.get(key);
                if (!canShow(evt)) continue;
                if (!matchesTarget(evt.getTarget())) continue;
                // only one event per token (group) is shown, the others are blocked
                String token = evt.getToken();
                // Which event of a token gets accepted depends on HashMap iteration order.
                if (acceptedTokens.contains(token)) {
                    StatsReporter.trackEvent(StatsCategory.BLOCK, StatsCategory.Reason.ED_BLOCK_CONTENT, new PushRecord(evt));
                    keys.add(key);
                    tokens.add(token);
                    cleanUp = true;
                } else {
                    result.add(evt);
                    acceptedKeys.add(key);
                    acceptedTokens.add(token);
                }
            }
            if (!queuedEvents.isEmpty()) {
                PreferenceStore3 preferenceStore = PreferenceStore3.getInstance();
                for (PushEvent evt : queuedEvents) {
                    // Queued events with a stored show count above zero are skipped, and those
                    // whose key or token is already taken are skipped without a statistic.
                    if (preferenceStore.getInt(evt.getKey(), PreferenceStore3.prefKey1) > 0) continue;
                    if (!acceptedKeys.contains(evt.getKey()) && !acceptedTokens.contains(evt.getToken())) {
                        if (matchesTarget(evt.getTarget())) {
                            result.add(evt);
                            acceptedKeys.add(evt.getKey());
                            acceptedTokens.add(evt.getToken());
                        } else {
                            StatsReporter.trackEvent(StatsCategory.BLOCK, StatsCategory.Reason.ED_BLOCK_TARGET, new PushRecord(evt));
                        }
                    }
                }
                // The whole queue is cleared below, so each queued event is offered in a single
                // call only, whether or not it was returned.
                cleanUp = true;
            }
        } finally {
            lock.readLock().unlock();
        }
        if (cleanUp) {
            lock.writeLock().lock();
            try {
                queuedEvents.clear();
                for (String deferred : keys) {
                    PushEventDatabase.getInstance().deleteEvent(deferred);
                    triggeredEvents.remove(deferred);
                    counters.remove(deferred);
                }
                for (String token : tokens) {
                    counters.remove(token);
                }
            } finally {
                lock.writeLock().unlock();
            }
        }
        return result;
    }

    @VisibleForTesting
    boolean equalsOrEmpty(String first, String second) {
        return (TextUtils.isEmpty(first) && TextUtils.isEmpty(second)) || TextUtils.equals(first, second);
    }

    // checks version, schedule, show count and interval of a triggered event
    private boolean canShow(@Nullable PushEvent event) {
        // A key session is required, and a missing token session is treated as a fresh zero-count
        // session.
        if (event == null) return false;
        long current = System.currentTimeMillis();
        PreferenceStore3.getInstance();
        PushSession current_count = counters.get(event.getKey());
        PushSession global_count = counters.get(event.getToken());
        if (current_count == null) {
            return false;
        }
        if (global_count == null) {
            global_count = new PushSession(event.getToken(), 0);
        }

        // 如果是个新版本
        String newPushId = SdkConfig.getPrimary().getVersion();
        String oldPushId = current_count.getPushId();
        // A version mismatch blocks showing until dispatchEvents records the current version on
        // the session.
        if (!equalsOrEmpty(newPushId, oldPushId)) {
            ListenerRegistry2.dispatchPage(logTag, StringDecryptor.decryptString("") + newPushId
                    + StringDecryptor.decryptString("") + oldPushId);
            return false;
        }

        // The trigger and its validity are non-null here: only triggered events are stored, and
        // handleEvent drops those without validity as expired.
        if (!isInSchedule(event.getTrigger().getValidity())) {
            return false;
        }

        // The larger of the key and token counts is used, so shows of any event in the group count
        // against each event. A max count of 0 means 1.
        int effectiveCount = Math.max(current_count.getRetryCount(), global_count.getRetryCount());
        int expectedMaxCount = event.getTrigger().getMaxCount();
        if (expectedMaxCount == 0) {
            expectedMaxCount = 1;
        }
        long latestAppearTime = Math.max(current_count.getTimestamp(), global_count.getTimestamp());
        long expectedDuration = event.getTrigger().getInterval();
        ListenerRegistry2.dispatchEvent(logTag, StringDecryptor.decryptString("") + effectiveCount
                + StringDecryptor.decryptString("") + expectedMaxCount
                + StringDecryptor.decryptString("") + expectedDuration
                + StringDecryptor.decryptString("") + current
                + StringDecryptor.decryptString("") + latestAppearTime);

        // count limit first, then minimum interval
        if (effectiveCount != -1 && effectiveCount >= expectedMaxCount) {
            return false;
        }
        // A count of -1 skips the count limit. The interval is in seconds, and a non-positive
        // value means no interval; otherwise more than interval*1000 ms must separate now from the
        // latest show, in either direction. Example: interval 60 and last show 30 s ago gives
        // 30000, not above 60000, so false.
        if (expectedDuration <= 0) {
            return true;
        }
        if (Math.abs(current - latestAppearTime) > expectedDuration * 1000) {
            ListenerRegistry2.dispatchPage(logTag, StringDecryptor.decryptString(""));
            return true;
        }
        return false;
    }

    @VisibleForTesting
    boolean isInSchedule(TriggerValidity validity) {
        TriggerCartesian cartesian = validity.getCartesian();
        TriggerSimple[] list = validity.getSimples();
        long now = System.currentTimeMillis();
        if (cartesian != null) {
            String start_date = cartesian.getStartDate();
            String start_time = cartesian.getStartTime();
            String end_date = cartesian.getEndDate();
            String end_time = cartesian.getEndTime();
            long startDate = AlarmScheduler4.parseDate(start_date + " " + start_time).getTime();
            long endDate = AlarmScheduler4.parseDate(start_date + " " + end_time).getTime();
            long totalEndDate = AlarmScheduler4.parseDate(end_date + " " + end_time).getTime();
            while (endDate <= totalEndDate) {
                if (now > startDate && now < endDate) {
                    return true;
                }
                // Shifts by a fixed 24 hours in milliseconds.
                startDate += 24 * 3600 * 1000;
                endDate += 24 * 3600 * 1000;
            }
        }
        if (list != null) {
            for (TriggerSimple time_range : list) {
                Date startDate = AlarmScheduler4.parseDate(time_range.getStart());
                Date endDate = AlarmScheduler4.parseDate(time_range.getEnd());
                ListenerRegistry2.dispatchEvent(logTag, StringDecryptor.decryptString("")
                        + startDate.getTime() / 1000 + StringDecryptor.decryptString("") + now / 1000
                        + StringDecryptor.decryptString("") + endDate.getTime() / 1000);
                if (now > startDate.getTime() && now < endDate.getTime()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * These three hooks are empty, so calling them has no effect.
     */
    void onEventDropped(String key) {
    }

    void onEventReplaced(String old, String current) {
    }

    void onEventBlocked(String key) {
    }

    /**
     * The singleton is created once, when the JVM initialises this holder on first access.
     */
    static class InstanceHolder {
        private static PushEventManager instance;

        static {
            instance = new PushEventManager();
        }
    }
}
