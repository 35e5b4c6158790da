/*
 * Decides whether an ad placement may be shown by counting recent events against per-placement
 * limit rules. Events live in one in-memory list per TableNames table, loaded lazily from a
 * ContentResolver on first use and kept ordered oldest first. recordEvent and removeEvents update
 * that list under the object's lock, then post the matching insert or delete to a lazily started
 * background Handler. Rules come from a stored config at construction, or from built-in defaults,
 * and setRules can replace them. canShow and canShowLogged fill the caller's info map with limits
 * and counts, and return false at the first limit reached.
 */
package app.ads;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CapTracker {

    /**
     * Property descriptors read by the two lazy getters. Index 0 goes with eventsCache in
     * getEventsByType and index 1 with handler in getHandler, so the order must match those
     * getters.
     */
    static final KProperty[] delegates = {
            (KProperty) kotlin.jvm.internal.Reflection.property1(new PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CapTracker.class), StringDecryptor.decryptString(""),
                    StringDecryptor.decryptString(""))),
            (KProperty) kotlin.jvm.internal.Reflection.property1(new PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CapTracker.class), StringDecryptor.decryptString(""),
                    StringDecryptor.decryptString("")))};

    private final Context context;
    private final AdSettingsStore settings;

    /**
     * Maps each table to its events, oldest first. It is built on first access, on whichever
     * thread first calls a count, lookup, remove or record method. The handler is created on the
     * first post, so one background thread serves all provider writes of a tracker.
     */
    private final Lazy eventsCache;
    private final Lazy handler;
    /**
     * Rules keyed by placement id, iterated in insertion order. setRules replaces its contents
     * under the lock but keeps the same map instance.
     */
    private final Map<String, SyncState> rules;

    public CapTracker(Context context, AdSettingsStore settings) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(settings, StringDecryptor.decryptString(""));
        this.context = context;
        this.settings = settings;
        // Loads the events of the last day from every table, grouped by table
        final class EventsLoader extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return load();
            }

            /**
             * Puts an empty list for every table before querying, so getEventsByType().get(type)
             * finds a list for each enum value even when a query returns null or throws. A failure
             * is printed and leaves that table with whatever was read so far, while the remaining
             * tables still load.
             */
            public final HashMap<TableNames, LinkedList<CapEvent>> load() {
                HashMap<TableNames, LinkedList<CapEvent>> eventsByType = new HashMap<>();
                for (TableNames type : TableNames.values()) {
                    LinkedList<CapEvent> events = new LinkedList<>();
                    eventsByType.put(type, events);
                    try {
                        String[] projection = {StringDecryptor.decryptString(""), StringDecryptor.decryptString(""),
                                StringDecryptor.decryptString(""), StringDecryptor.decryptString(""),
                                StringDecryptor.decryptString("")};
                        // The cutoff is one day before now and is appended to the selection text.
                        // It is computed again for each table, so later tables use a slightly
                        // later cutoff.
                        long since = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1L);
                        String selection = StringDecryptor.decryptString("") + since;
                        String sortOrder = StringDecryptor.decryptString("");
                        Cursor cursor = CapTracker.this.getContext().getContentResolver()
                                .query(type.getUri(CapTracker.this.getContext()), projection, selection, null, sortOrder);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                do {
                                    // Columns are read by position, so the projection's five
                                    // columns must stay in the order these indexes and the
                                    // CapEvent constructor expect.
                                    String placementId = cursor.getString(0);
                                    String tag = cursor.getString(1);
                                    int kind = cursor.getInt(2);
                                    String detail = cursor.getString(3);
                                    long timestamp = cursor.getLong(4);
                                    Object placementColumn = CapEvent.COLUMN_PLACEMENT;
                                    // A null in any of the three text columns fails these checks.
                                    // The exception is caught below and stops loading that table,
                                    // keeping the events already added.
                                    Intrinsics.checkNotNullExpressionValue((Object) placementId, StringDecryptor.decryptString(""));
                                    Intrinsics.checkNotNullExpressionValue((Object) tag, StringDecryptor.decryptString(""));
                                    Intrinsics.checkNotNullExpressionValue((Object) detail, StringDecryptor.decryptString(""));
                                    events.add(new CapEvent(placementId, tag, kind, detail, timestamp));
                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return eventsByType;
            }

            EventsLoader() {
                super(0);
            }
        }
        // Neither lazy value is computed here, so construction runs no event query and starts no
        // thread.
        this.eventsCache = LazyKt.lazy((Function0) new EventsLoader());
        this.handler = LazyKt.lazy((Function0) CapHandlerFactory.INSTANCE);
        this.rules = new LinkedHashMap<>();
        // A stored config is used only if it is non-empty and PlcConfigLoader accepts it. Its
        // parsed rules are added to the empty map, and an analytics event carries the config text
        // when a listener is registered.
        String config = this.settings.getExpiry();
        if (config != null && !TextUtils.isEmpty(config) && PlcConfigLoader.instance.isResponseOk(config)) {
            HashMap hashMap = new HashMap();
            hashMap.put(StringDecryptor.decryptString(""), config);
            EventTracker eventTracker = MediationManager.analyticsListener;
            if (eventTracker != null)
                eventTracker.trackEvent(StringDecryptor.decryptString(""), hashMap);
            Map<String, SyncState> map = this.rules;
            PlcConfigLoader plcConfigLoader = PlcConfigLoader.instance;
            map.putAll(plcConfigLoader.parseConfigs(config));
        } else {
            HashMap hashMap = new HashMap();
            hashMap.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            EventTracker eventTracker = MediationManager.analyticsListener;
            if (eventTracker != null)
                eventTracker.trackEvent(StringDecryptor.decryptString(""), hashMap);
            // Built-in rules used when no valid config is stored
            SyncState defaultRule = new SyncState();
            // Traced through canShowLogged: timestamp 1 with count 2 blocks once 2 fast clicks
            // fall in the last day. The window entry blocks at 25 requests within 1800 s, that is
            // 30 minutes. Duration 15 requires 15 s since the last matching request, and 40
            // impressions or 20 clicks in a day also block.
            defaultRule.setTimestamp(1L);
            defaultRule.setCount(2);
            SyncState.Entry2 requestWindow = new SyncState.Entry2();
            requestWindow.setTimestamp(1800L);
            requestWindow.setCode(25);
            defaultRule.getItems().add(requestWindow);
            defaultRule.setDuration(15L);
            defaultRule.setFailures(40);
            defaultRule.setStatus(20);
            this.rules.put(StringDecryptor.decryptString(""), defaultRule);
            // The second rule sets only the impression limit, 60 per day. Checks for its other
            // fields run only where those fields are positive.
            SyncState fallbackRule = new SyncState();
            fallbackRule.setFailures(60);
            this.rules.put(StringDecryptor.decryptString(""), fallbackRule);
        }
        // When an app config is present, fetchPlcConfig is called with this tracker's context and
        // settings after the rules above are in place.
        AdConfigCallback adConfigCallback = MediationManager.appConfig;
        if ((adConfigCallback != null ? adConfigCallback.getConfig() : null) != null) {
            PlcConfigLoader plcConfigLoader = PlcConfigLoader.instance;
            plcConfigLoader.fetchPlcConfig(this.context, this.settings);
        }
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect later checks.
     */
    public final Map<String, SyncState> getRules() {
        return this.rules;
    }

    /**
     * Clears and refills the same map under the lock, so callers holding getRules see the new
     * rules. An empty value leaves no rules, and every placement then passes.
     */
    public final void setRules(Map<String, SyncState> value) {
        Intrinsics.checkNotNullParameter(value, StringDecryptor.decryptString(""));
        synchronized (this) {
            this.rules.clear();
            this.rules.putAll(value);
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Returns the rule's timestamp field for the placement, or 0 when no rule exists. In the
     * checks this field only switches the fast-click limit on; that limit's window is always one
     * day.
     */
    public final long getRuleWindow(String placementId) {
        Intrinsics.checkNotNullParameter(placementId, StringDecryptor.decryptString(""));
        long ruleWindow = 0L;
        SyncState syncState = this.rules.get(placementId);
        if (syncState != null)
            ruleWindow = syncState.getTimestamp();
        return ruleWindow;
    }

    /**
     * Checks fast clicks, impressions and clicks over the last day, in that order. It writes each
     * limit and count into info and returns false at the first count that reaches its limit. A
     * placement with no rule returns true after one flag entry. Kind, tag and detail are
     * null-checked but not used in the counts. Example: with failures 40, the 40th impression
     * today makes it return false.
     */
    public final boolean canShow(String placementId, int eventKind, String eventTag, String eventDetail, HashMap<String, Object> info) {
        Intrinsics.checkNotNullParameter(placementId, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(eventTag, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(eventDetail, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(info, StringDecryptor.decryptString(""));
        SyncState syncState = this.rules.get(placementId);
        if (syncState == null) {
            info.put(StringDecryptor.decryptString(""), false);
            return true;
        }
        info.put(StringDecryptor.decryptString(""), true);
        info.put(StringDecryptor.decryptString(""), syncState.getFailures());
        info.put(StringDecryptor.decryptString(""), syncState.getStatus());
        info.put(StringDecryptor.decryptString(""), syncState.getCount());
        info.put(StringDecryptor.decryptString(""), syncState.getTimestamp());
        info.put(StringDecryptor.decryptString(""), syncState.getDuration());
        info.put(StringDecryptor.decryptString(""), syncState.getItems().toString());
        // Both fields must be positive. Count is the limit; timestamp only switches the check on.
        if (syncState.getTimestamp() > 0L && syncState.getCount() > 0) {
            int fastClicks = countEvents(TableNames.FastClick, placementId, TimeUnit.DAYS.toMillis(1L));
            info.put(StringDecryptor.decryptString(""), fastClicks);
            if (fastClicks >= syncState.getCount()) {
                info.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
                return false;
            }
        }
        if (syncState.getFailures() > 0) {
            int impressions = countEvents(TableNames.Impression, placementId, TimeUnit.DAYS.toMillis(1L));
            info.put(StringDecryptor.decryptString(""), impressions);
            if (impressions >= syncState.getFailures()) {
                info.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
                return false;
            }
        }
        if (syncState.getStatus() > 0) {
            int clicks = countEvents(TableNames.Click, placementId, TimeUnit.DAYS.toMillis(1L));
            info.put(StringDecryptor.decryptString(""), clicks);
            if (clicks >= syncState.getStatus()) {
                info.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
                return false;
            }
        }
        return true;
    }

    /**
     * Runs canShow's checks plus per-window request limits and a minimum gap since the last
     * matching request. The order is fast clicks, request windows, gap, impressions, clicks, with
     * counts logged through AdLogger when debug logging is on. The first limit reached records a
     * reason in info and returns false, and later checks are not run.
     */
    public final boolean canShowLogged(String placementId, int eventKind, String eventTag, String eventDetail, HashMap<String, Object> info) {
        Intrinsics.checkNotNullParameter(placementId, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(eventTag, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(eventDetail, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(info, StringDecryptor.decryptString(""));
        SyncState syncState = this.rules.get(placementId);
        if (syncState == null) {
            info.put(StringDecryptor.decryptString(""), false);
            return true;
        }
        info.put(StringDecryptor.decryptString(""), true);
        info.put(StringDecryptor.decryptString(""), syncState.getFailures());
        info.put(StringDecryptor.decryptString(""), syncState.getStatus());
        info.put(StringDecryptor.decryptString(""), syncState.getCount());
        info.put(StringDecryptor.decryptString(""), syncState.getTimestamp());
        info.put(StringDecryptor.decryptString(""), syncState.getDuration());
        info.put(StringDecryptor.decryptString(""), syncState.getItems().toString());
        if (MediationManager.debugLogging) {
            AdLogger.INSTANCE.warning(StringDecryptor.decryptString("") + placementId + StringDecryptor.decryptString(""));
        }
        if (syncState.getTimestamp() > 0L && syncState.getCount() > 0) {
            int fastClicks = countEvents(TableNames.FastClick, placementId, TimeUnit.DAYS.toMillis(1L));
            if (MediationManager.debugLogging) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder = stringBuilder.append(placementId);
                stringBuilder = stringBuilder.append(StringDecryptor.decryptString(""));
                stringBuilder = stringBuilder.append(fastClicks);
                AdLogger.INSTANCE.warning(stringBuilder.append(StringDecryptor.decryptString("")).toString());
            }
            info.put(StringDecryptor.decryptString(""), fastClicks);
            if (fastClicks >= syncState.getCount()) {
                info.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
                return false;
            }
        }
        // Each window entry is checked separately and any one of them can block. Entries with a
        // non-positive length or limit are skipped.
        if (!syncState.getItems().isEmpty()) {
            for (SyncState.Entry2 requestWindow : syncState.getItems()) {
                if (requestWindow.getTimestamp() > 0L && requestWindow.getCode() > 0) {
                    // The window length is given in seconds
                    int requests = countEvents(TableNames.Request, placementId, requestWindow.getTimestamp() * 1000L);
                    if (MediationManager.debugLogging) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder = stringBuilder.append(placementId);
                        stringBuilder = stringBuilder.append(StringDecryptor.decryptString(""));
                        stringBuilder = stringBuilder.append(requests);
                        stringBuilder = stringBuilder.append(StringDecryptor.decryptString(""));
                        stringBuilder = stringBuilder.append(requestWindow.getTimestamp());
                        AdLogger.INSTANCE.warning(stringBuilder.append("").toString());
                    }
                    info.put(StringDecryptor.decryptString(""), requests);
                    // Example: a window of 1800 with code 25 counts requests in the last 1,800,000
                    // ms and blocks once there are 25.
                    if (requests >= requestWindow.getCode()) {
                        info.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
                        return false;
                    }
                }
            }
        }
        if (syncState.getDuration() > 0L) {
            // The last request is matched by kind, tag and detail, not by placement id, so it can
            // come from another placement with the same values.
            long lastRequest = lastEventTime(TableNames.Request, eventKind, eventTag, eventDetail);
            long l = System.currentTimeMillis() - lastRequest;
            if (MediationManager.debugLogging) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder = stringBuilder.append(placementId);
                stringBuilder = stringBuilder.append(" ");
                stringBuilder = stringBuilder.append(eventDetail);
                stringBuilder = stringBuilder.append(StringDecryptor.decryptString(""));
                stringBuilder = stringBuilder.append(l);
                stringBuilder = stringBuilder.append(StringDecryptor.decryptString(""));
                AdLogger.INSTANCE.warning(stringBuilder.toString());
            }
            info.put(StringDecryptor.decryptString(""), l);
            // A result of 0 means no matching request and does not block. Otherwise duration is in
            // seconds: 15 blocks when the last request was less than 15,000 ms ago.
            if (lastRequest > 0L && l < syncState.getDuration() * 1000L) {
                info.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
                return false;
            }
        }
        if (syncState.getFailures() > 0) {
            int impressions = countEvents(TableNames.Impression, placementId, TimeUnit.DAYS.toMillis(1L));
            if (MediationManager.debugLogging) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder = stringBuilder.append(placementId);
                stringBuilder = stringBuilder.append(StringDecryptor.decryptString(""));
                stringBuilder = stringBuilder.append(impressions);
                stringBuilder = stringBuilder.append(StringDecryptor.decryptString(""));
                AdLogger.INSTANCE.warning(stringBuilder.toString());
            }
            info.put(StringDecryptor.decryptString(""), impressions);
            if (impressions >= syncState.getFailures()) {
                info.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
                return false;
            }
        }
        if (syncState.getStatus() > 0) {
            int clicks = countEvents(TableNames.Click, placementId, TimeUnit.DAYS.toMillis(1L));
            if (MediationManager.debugLogging) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder = stringBuilder.append(placementId);
                stringBuilder = stringBuilder.append(StringDecryptor.decryptString(""));
                stringBuilder = stringBuilder.append(clicks);
                stringBuilder = stringBuilder.append(StringDecryptor.decryptString(""));
                AdLogger.INSTANCE.warning(stringBuilder.toString());
            }
            info.put(StringDecryptor.decryptString(""), clicks);
            if (clicks >= syncState.getStatus()) {
                info.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
                return false;
            }
        }
        return true;
    }

    /**
     * Counts events of one placement within window milliseconds before now, using the list's
     * oldest-first order to stop early. Example with a one-day window: events at 2 h (match), 5 h
     * (another placement) and 25 h ago give 1, and the scan ends at the 25 h event. An empty list
     * gives 0.
     */
    public final int countEvents(TableNames type, String placementId, long window) {
        Intrinsics.checkNotNullParameter(type, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(placementId, StringDecryptor.decryptString(""));
        synchronized (this) {
            int i = 0;
            long l = System.currentTimeMillis() - window;
            LinkedList<CapEvent> linkedList = getEventsByType().get(type);
            if (linkedList != null) {
                // Newest first; stop at the first event older than the window
                Iterator<CapEvent> iterator = linkedList.descendingIterator();
                while (iterator.hasNext()) {
                    CapEvent capEvent = iterator.next();
                    if (capEvent.getTimestamp() > l && Intrinsics.areEqual((Object) capEvent.getPlacementId(), (Object) placementId)) {
                        i++;
                        continue;
                    }
                    // Non-matching events inside the window are skipped, and only an old event
                    // ends the scan. This relies on insertSorted keeping the order; an
                    // out-of-order list would undercount.
                    if (capEvent.getTimestamp() <= l)
                        break;
                }
            }
            return i;
        }
    }

    /**
     * Works like countEvents but matches kind, tag and detail instead of the placement id.
     */
    public final int countMatchingEvents(TableNames type, int eventKind, String eventTag, String eventDetail, long window) {
        Intrinsics.checkNotNullParameter(type, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(eventTag, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(eventDetail, StringDecryptor.decryptString(""));
        synchronized (this) {
            int i = 0;
            long l = System.currentTimeMillis() - window;
            LinkedList<CapEvent> linkedList = getEventsByType().get(type);
            if (linkedList != null) {
                Iterator<CapEvent> iterator = linkedList.descendingIterator();
                while (iterator.hasNext()) {
                    CapEvent capEvent = iterator.next();
                    if (capEvent.getTimestamp() > l && capEvent.getKind() == eventKind &&
                            Intrinsics.areEqual((Object) capEvent.getTag(), (Object) eventTag) &&
                            Intrinsics.areEqual((Object) capEvent.getDetail(), (Object) eventDetail)) {
                        i++;
                        continue;
                    }
                    if (capEvent.getTimestamp() <= l)
                        break;
                }
            }
            return i;
        }
    }

    /**
     * Returns the timestamp of the newest event matching kind, tag and detail, with no age limit,
     * or 0 when none matches. Callers treat 0 as no event.
     */
    public final long lastEventTime(TableNames type, int eventKind, String eventTag, String eventDetail) {
        Intrinsics.checkNotNullParameter(type, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(eventTag, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(eventDetail, StringDecryptor.decryptString(""));
        synchronized (this) {
            LinkedList<CapEvent> linkedList = getEventsByType().get(type);
            if (linkedList != null) {
                Iterator<CapEvent> iterator = linkedList.descendingIterator();
                while (true) {
                    if (iterator.hasNext()) {
                        CapEvent capEvent = iterator.next();
                        if (capEvent.getKind() != eventKind || !Intrinsics.areEqual((Object) capEvent.getTag(), (Object) eventTag) || !Intrinsics.areEqual((Object) capEvent.getDetail(), (Object) eventDetail))
                            continue;
                        return capEvent.getTimestamp();
                    }
                    return 0L;
                }
            }
            return 0L;
        }
    }

    /**
     * Drops every matching event from memory under the lock, then posts a provider delete with
     * kind, tag and detail as selection arguments. Checks see the memory change before the delete
     * runs.
     */
    public final void removeEvents(TableNames type, int eventKind, String eventTag, String eventDetail) {
        Intrinsics.checkNotNullParameter(type, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(eventTag, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(eventDetail, StringDecryptor.decryptString(""));
        synchronized (this) {
            LinkedList<CapEvent> linkedList = getEventsByType().get(type);
            if (linkedList != null) {
                ArrayList<CapEvent> arrayList = new ArrayList<>();
                for (CapEvent capEvent : linkedList) {
                    if (capEvent.getKind() == eventKind && Intrinsics.areEqual((Object) capEvent.getTag(), (Object) eventTag) && Intrinsics.areEqual((Object) capEvent.getDetail(), (Object) eventDetail))
                        arrayList.add(capEvent);
                }
                boolean removed = linkedList.removeAll(arrayList);
            }
        }
        getHandler().post(new Runnable() {
            @Override
            public final void run() {
                String selection = StringDecryptor.decryptString("");
                String[] selectionArgs = {String.valueOf(eventKind), eventTag, eventDetail};
                CapTracker.this.getContext().getContentResolver().delete(type.getUri(CapTracker.this.getContext()), selection, selectionArgs);
            }
        });
    }

    /**
     * Stamps the event with the current time, then trims expired head entries and inserts the
     * event in order under the lock, so checks see it at once. The provider insert and the one-day
     * cleanup run later on the background handler, in the order they were posted.
     */
    public final void recordEvent(TableNames type, String placementId, String eventTag, int eventKind, String eventDetail) {
        Intrinsics.checkNotNullParameter(type, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(placementId, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(eventTag, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(eventDetail, StringDecryptor.decryptString(""));
        CapEvent capEvent = new CapEvent(placementId, eventTag, eventKind, eventDetail, System.currentTimeMillis());
        synchronized (this) {
            LinkedList<CapEvent> linkedList = getEventsByType().get(type);
            trimExpired(linkedList);
            insertSorted(linkedList, capEvent);
            Unit unit = Unit.INSTANCE;
        }
        getHandler().post(new Runnable() {
            @Override
            public final void run() {
                CapTracker.this.getContext().getContentResolver().insert(type.getUri(CapTracker.this.getContext()), capEvent.toContentValues());
                // Drop stored rows older than one day
                long l = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1L);
                StringBuilder stringBuilder = new StringBuilder();
                String selection = stringBuilder.append(StringDecryptor.decryptString("")).append(l).toString();
                CapTracker.this.getContext().getContentResolver().delete(type.getUri(CapTracker.this.getContext()), selection, null);
            }
        });
    }

    // Removes the leading events that are older than one day
    private final void trimExpired(LinkedList<CapEvent> linkedList) {
        // Counts leading events whose timestamp is strictly before now minus one day, then removes
        // that many from the head. The loop's next() also reads the first fresh event but does not
        // count it. Example: events at 30 h, 26 h and 1 h ago give 2 and leave the 1 h event. A
        // null list is ignored.
        if (linkedList != null) {
            long l = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1L);
            int expired = 0;
            Iterator<CapEvent> iterator = linkedList.iterator();
            while (iterator.hasNext() && iterator.next().getTimestamp() < l) {
                expired++;
            }
            if (expired > 0) {
                // Removes from the head as many times as were counted; for example, expired 2
                // calls remove twice. This is correct because only head entries were counted.
                int removed = 1;
                if (1 <= expired) {
                    while (true) {
                        linkedList.remove();
                        if (removed == expired)
                            return;
                        removed++;
                    }
                }
            }
        }
    }

    // Keeps the list ordered by timestamp, oldest first
    private final void insertSorted(LinkedList<CapEvent> linkedList, CapEvent capEvent) {
        // Appends when the event is not older than the last, the usual case with current
        // timestamps, and prepends when it is not newer than the first. Otherwise it inserts
        // before the first strictly later event. On a LinkedList the get(i) scan costs a walk per
        // step.
        if (linkedList != null) {
            long l = capEvent.getTimestamp();
            if (!linkedList.isEmpty()) {
                if (linkedList.getLast().getTimestamp() <= l) {
                    linkedList.add(capEvent);
                    return;
                }
                if (linkedList.getFirst().getTimestamp() >= l) {
                    linkedList.addFirst(capEvent);
                    return;
                }
                for (int i = 0; i < linkedList.size(); i++) {
                    if (linkedList.get(i).getTimestamp() > l) {
                        linkedList.add(i, capEvent);
                        return;
                    }
                }
            } else linkedList.add(capEvent);
        }
    }

    /**
     * The first call starts the HandlerThread through the lazy value; later calls reuse it.
     */
    private final Handler getHandler() {
        Lazy lazy = this.handler;
        KProperty property = delegates[1];
        return (Handler) lazy.getValue();
    }

    /**
     * The first call runs EventsLoader on the calling thread, including every provider query.
     * Later calls return the same map.
     */
    private final HashMap<TableNames, LinkedList<CapEvent>> getEventsByType() {
        Lazy lazy = this.eventsCache;
        KProperty property = delegates[0];
        return (HashMap<TableNames, LinkedList<CapEvent>>) lazy.getValue();
    }

}
