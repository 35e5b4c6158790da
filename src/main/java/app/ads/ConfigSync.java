/*
 * Asks a remote endpoint for the state of each auto-load id and writes the answers into the
 * settings store shared through MediationManager. fetch starts a request only when the lazily
 * built UpdateScheduler says an update is due, while fetchForced always starts one. Each request
 * runs as a fresh ConfigFetchTask on one background thread. Its background step builds the
 * parameters, sends them, maps the returned statuses to retry states, stores timing values and
 * sends an analytics event. Its main-thread step then notifies the manager about each id whose
 * state changed.
 */
package app.ads;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfigSync {
    /**
     * Single-element property array; getStore indexes its first element before reading the lazy
     * store.
     */
    static final KProperty[] keyHolders = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConfigSync.class), StringDecoder.decryptString(""), StringDecoder.decryptString("")))};
    public static final ConfigSync INSTANCE = new ConfigSync();
    /**
     * One worker thread, so queued tasks run strictly in submission order. A forced fetch queued
     * behind an unforced one waits out that task's random delay.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static CapListener listener = new CapListener() {};
    /**
     * Built by StoreFactory on the first getStore call; the same UpdateScheduler is returned
     * afterwards.
     */
    private static final Lazy store = LazyKt.lazy((Function0) StoreFactory.INSTANCE);

    private ConfigSync() {
    }

    /**
     * Static bridge so the nested task can reach the private joinIds.
     */
    public static final String joinIdsOf(ConfigSync configSync, List list) {
        return configSync.joinIds(list);
    }

    public static final void clearStateOf(ConfigSync configSync) {
        configSync.clearState();
    }

    public static final void bumpCounterOf(ConfigSync configSync) {
        configSync.bumpCounter();
    }

    /**
     * Passing false makes the task sleep for a random delay and include the stored uid in the
     * request.
     */
    public final void fetch() {
        if (getStore().shouldUpdate()) {
            if (MediationManager.debugLogging) {
                AdLogger.INSTANCE.warning(StringDecoder.decryptString(""));
            }
            ConfigFetchTask task = new ConfigFetchTask();
            Boolean[] args = new Boolean[]{false};
            task.executeOnExecutor((Executor) executor, args);
        }

    }

    /**
     * Skips the shouldUpdate check; true means no delay and no uid parameter.
     */
    public final void fetchForced() {
        ConfigFetchTask task = new ConfigFetchTask();
        Boolean[] args = new Boolean[]{true};
        task.executeOnExecutor((Executor) executor, args);
    }

    /**
     * Stamps the current time and resets the size counter to 0. The task calls this after a 200
     * response with server code 0, and after a 304. A null store skips both writes silently.
     */
    private final void clearState() {
        AdSettingsStore settings = MediationManager.settingsStore;
        if (settings != null) {
            settings.putUidLong(ClockSource.getCurrentTime());
        }

        settings = MediationManager.settingsStore;
        if (settings != null) {
            settings.setSize(0);
        }

    }

    /**
     * Called by the task when the outcome falls in the failure branch, so size counts such
     * outcomes since the last clearState.
     */
    private final void bumpCounter() {
        AdSettingsStore settings = MediationManager.settingsStore;
        if (settings != null) {
            settings.setSize(settings.getSize() + 1);
        }

    }

    /**
     * For each item, reads an int id and a boolean. True moves the id's retry state to 3 and false
     * moves it to 2; the id goes into added or removed only when the state actually changes. Every
     * parsed id lands in processed, changed or not. Example: id 7 with true and current state 2
     * becomes 3 and is added; if it was already 3, only processed gets 7. An item that fails to
     * parse is skipped and left out of processed. A null array or store does nothing.
     */
    public final void applyStatuses(JSONArray items, List<Integer> processed, List<Integer> added, List<Integer> removed) {
        AdSettingsStore settings = MediationManager.settingsStore;
        if (items != null && settings != null) {
            int count = items.length();

            for (int i = 0; i < count; ++i) {
                try {
                    JSONObject item = items.getJSONObject(i);
                    int tagId = item.getInt(StringDecoder.decryptString(""));
                    boolean state = item.getBoolean(StringDecoder.decryptString(""));
                    if (state && settings.getRetryAt(tagId) != 3) {
                        settings.setRetryAt(tagId, 3);
                        if (added != null) {
                            added.add(tagId);
                        }
                    } else if (!state && settings.getRetryAt(tagId) != 2) {
                        settings.setRetryAt(tagId, 2);
                        if (removed != null) {
                            removed.add(tagId);
                        }
                    }

                    if (processed != null) {
                        processed.add(tagId);
                    }
                } catch (JSONException e) {
                    if (MediationManager.debugLogging) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * A null list gives an empty string. Otherwise the result is a prefix, then each id followed
     * by a separator, so [4, 9] yields prefix, 4, separator, 9, separator. An empty list yields
     * just the prefix.
     */
    private final String joinIds(List<Integer> ids) {
        if (ids == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decryptString(""));
            Iterator iterator = ids.iterator();

            while (iterator.hasNext()) {
                int id = (Integer) iterator.next();
                builder.append(id);
                builder.append(StringDecoder.decryptString(""));
            }

            String result = builder.toString();
            Intrinsics.checkNotNull(result, StringDecoder.decryptString(""));
            return result;
        }
    }

    /**
     * The first call runs StoreFactory through the lazy; every later call returns that same
     * instance.
     */
    private final UpdateScheduler getStore() {
        Lazy lazy = store;
        KProperty property = keyHolders[0];
        return (UpdateScheduler) lazy.getValue();
    }

    /**
     * An AsyncTask instance executes only once, so fetch and fetchForced build a new task every
     * time. The two id lists are filled in the background and read by applyResults on the main
     * thread.
     */
    public static final class ConfigFetchTask extends AsyncTask {
        /**
         * Exclusive upper bound, in seconds, of the random delay before an unforced request.
         */
        private static int timeoutSeconds = 300;
        private final ArrayList<Integer> successIds = new ArrayList();
        private final ArrayList<Integer> failedIds = new ArrayList();
        public static final Sentinel sentinel = new Sentinel((DefaultConstructorMarker) null);

        @Override
        public Object doInBackground(Object[] args) {
            return this.runFetch((Boolean[]) args);
        }

        @Override
        public void onPostExecute(Object result) {
            this.applyResults((String) result);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background work and records the request start
            // time via putRefLong.
            AdSettingsStore settings = MediationManager.settingsStore;
            if (settings != null) {
                settings.putRefLong(ClockSource.getCurrentTime());
            }

        }

        /**
         * Returns null in every case, so applyResults always receives null. A null first element
         * returns at once without sending anything.
         */
        protected String runFetch(Boolean... force) {
            Intrinsics.checkNotNullParameter(force, StringDecoder.decryptString(""));
            Boolean first = force[0];
            if (first != null) {
                boolean isForced = first;
                if (!isForced) {
                    // Spread unforced requests over a random delay
                    int maxDelay = MediationManager.debugLogging ? 1 : timeoutSeconds;
                    // With a bound of 300, nextInt yields 0 to 299, so the sleep is 0 to 299000
                    // ms.
                    long delay = (long) (new Random()).nextInt(maxDelay) * 1000L;

                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        // An interruption only cuts the delay short; the request is still sent.
                        e.printStackTrace();
                    }
                }

                this.sendRequest(isForced);
                return null;
            } else {
                return null;
            }
        }

        /**
         * Builds the request, posts it, records per-id results and timing values, and always ends
         * with an analytics event. The one exception is an empty id list, which only logs and
         * returns before any request or event.
         */
        private final void sendRequest(boolean isForced) {
            ArrayList<Integer> ids = MediationManager.companion.getInstance().getAutoLoadIds();
            if (ids.isEmpty()) {
                if (MediationManager.debugLogging) {
                    AdLogger.INSTANCE.error(StringDecoder.decryptString(""));
                }

            } else {
                AdSettingsStore settings = MediationManager.settingsStore;
                Map params = (Map) (new HashMap());
                // The stored uid is sent only on unforced requests.
                if (!isForced) {
                    String uid = null;
                    if (settings != null) {
                        uid = settings.getUid();
                    }

                    if (!TextUtils.isEmpty(uid)) {
                        String uidKey = StringDecoder.decryptString("");
                        if (uid == null) {
                            Intrinsics.throwNpe();
                        }

                        params.put(uidKey, uid);
                    }
                }

                params.put(StringDecoder.decryptString(""), ids);
                String countryCode = ContextUtils.INSTANCE.getCountryCode(MediationManager.appContext);
                if (!TextUtils.isEmpty(countryCode)) {
                    params.put(StringDecoder.decryptString(""), countryCode);
                }

                params.put(StringDecoder.decryptString(""), MediationManager.debugLogging);
                String languageCountry = ContextUtils.INSTANCE.getLanguageCountry(MediationManager.appContext);
                if (!TextUtils.isEmpty(languageCountry)) {
                    params.put(StringDecoder.decryptString(""), languageCountry);
                }

                String simOperator = ContextUtils.INSTANCE.getSimOperator(MediationManager.appContext);
                // Only values longer than 5 characters are sent, and only their first 3
                // characters. Example: "310260" is sent as "310", while a 5-character value is
                // left out.
                if (!TextUtils.isEmpty(simOperator) && simOperator.length() > 5) {
                    String simKey = StringDecoder.decryptString("");
                    if (simOperator == null) {
                        throw new MissingValueException(StringDecoder.decryptString(""));
                    }

                    String simPrefix = simOperator.substring(0, 3);
                    Intrinsics.checkNotNull(simPrefix, StringDecoder.decryptString(""));
                    params.put(simKey, simPrefix);
                }

                AdConfigCallback appConfig = MediationManager.appConfig;
                if (appConfig != null) {
                    params.put(StringDecoder.decryptString(""), appConfig.getPrimary());
                    params.put(StringDecoder.decryptString(""), appConfig.getSecondary());
                    Unit unit = Unit.INSTANCE;
                }

                params.put(StringDecoder.decryptString(""), true);
                ContextUtils.INSTANCE.fillDeviceInfo(MediationManager.appContext, params);
                // Elapsed time covers the whole post call, including a failed one that returns
                // null.
                long requestStart = System.currentTimeMillis();
                Response response = this.post((Map) params);
                long elapsed = System.currentTimeMillis() - requestStart;
                // These stay 0 when there is no response or the body is empty; a code of 0 means
                // no response arrived.
                long startTime = 0L;
                long total = 0L;
                long updateTime = 0L;
                int serverCode = 0;
                long timestamp = 0L;
                int code = 0;
                if (response != null) {
                    try {
                        String responseText = "";
                        ResponseBody body = response.body();
                        if (body != null) {
                            responseText = body.string();
                            Intrinsics.checkNotNull(responseText, StringDecoder.decryptString(""));
                        }

                        code = response.code();
                        JSONObject json = new JSONObject();
                        // An empty body leaves json empty and serverCode 0. A 200 with no body
                        // therefore still takes the success branch, with no payload.
                        if (!TextUtils.isEmpty(responseText)) {
                            json = new JSONObject(responseText);
                            serverCode = json.optInt(StringDecoder.decryptString(""), 0);
                            updateTime = json.optLong(StringDecoder.decryptString(""), 0L);
                            timestamp = json.optLong(StringDecoder.decryptString(""), 0L);
                            startTime = json.optLong(StringDecoder.decryptString(""), 0L);
                            total = json.optLong(StringDecoder.decryptString(""), 0L);
                        }

                        JSONArray payload;
                        // Success needs HTTP 200 and a server code of 0; a missing server code
                        // also reads as 0.
                        if (code == 200 && serverCode == 0) {
                            if (MediationManager.debugLogging) {
                                AdLogger.INSTANCE.warning(String.valueOf(StringDecoder.decryptString("")) + responseText);
                            }

                            boolean encrypted = json.optBoolean(StringDecoder.decryptString(""), false);
                            payload = (JSONArray) null;
                            String value;
                            // When the flag is set, the string field is passed through
                            // Codec.encode and parsed as a JSON object that holds the array. If
                            // that string is empty, payload stays null and applyStatuses does
                            // nothing.
                            if (encrypted) {
                                value = json.optString(StringDecoder.decryptString(""));
                                if (!TextUtils.isEmpty(value)) {
                                    Intrinsics.checkNotNull(value, StringDecoder.decryptString(""));
                                    value = Codec.encode(value);
                                    JSONObject decoded = new JSONObject(value);
                                    payload = decoded.optJSONArray(StringDecoder.decryptString(""));
                                }
                            } else {
                                payload = json.optJSONArray(StringDecoder.decryptString(""));
                            }

                            ArrayList completions = new ArrayList();
                            ConfigSync.INSTANCE.applyStatuses(payload, (List) completions, (List) this.successIds, (List) this.failedIds);
                            // Ids the response answered are removed from ids; each remaining id
                            // gets retry state 1. Example: sending [1, 2, 3] with answers for 1
                            // and 3 sets id 2 to 1. The shortened list is what the report sends
                            // later.
                            ids.removeAll((Collection) completions);
                            Iterator iterator = ids.iterator();

                            int id;
                            AdSettingsStore current;
                            while (iterator.hasNext()) {
                                id = (Integer) iterator.next();
                                current = MediationManager.settingsStore;
                                if (current != null) {
                                    Intrinsics.checkNotNull(id, StringDecoder.decryptString(""));
                                    current.setRetryAt(id, 1);
                                    Unit unit = Unit.INSTANCE;
                                }
                            }

                            // The field is handed whole to saveToken, which parses it as JSON, and
                            // is also stored as the uid sent with the next unforced request.
                            value = json.optString(StringDecoder.decryptString(""));
                            if (!TextUtils.isEmpty(value)) {
                                Intrinsics.checkNotNull(value, StringDecoder.decryptString(""));
                                this.saveToken(value);
                                AdSettingsStore uidStore = MediationManager.settingsStore;
                                if (uidStore != null) {
                                    uidStore.putUid(value);
                                }
                            }

                            ConfigSync.clearStateOf(ConfigSync.INSTANCE);
                            // Either branch hands removeAt the parsed value, 0 included.
                            id = ContextUtils.INSTANCE.parseJsonIntValue(responseText);
                            if (id != 0) {
                                current = MediationManager.settingsStore;
                                if (current != null) {
                                    current.removeAt(id);
                                }
                            } else {
                                current = MediationManager.settingsStore;
                                if (current != null) {
                                    current.removeAt(0);
                                }
                            }
                        } else if (code == 304) {
                            ConfigSync.clearStateOf(ConfigSync.INSTANCE);
                            if (MediationManager.debugLogging) {
                                AdLogger.INSTANCE.error(StringDecoder.decryptString(""));
                            }
                        } else {
                            if (MediationManager.debugLogging) {
                                AdLogger.INSTANCE.error(String.valueOf(StringDecoder.decryptString("")) + code);
                            }

                            AdSettingsStore current = MediationManager.settingsStore;
                            if (current != null) {
                                int clearCode;
                                // A nonzero server code takes precedence over the HTTP code.
                                // Example: HTTP 200 with server code 5 gives 5, while HTTP 500
                                // with an empty body gives 500.
                                if (serverCode == 0) {
                                    clearCode = code;
                                } else {
                                    clearCode = serverCode;
                                }

                                current.removeAt(clearCode);
                            }
                        }
                    } catch (Exception error) {
                        if (MediationManager.debugLogging) {
                            AdLogger.INSTANCE.error(String.valueOf(StringDecoder.decryptString("")) + error.getMessage());
                        }

                        AdSettingsStore current = MediationManager.settingsStore;
                        if (current != null) {
                            current.removeAt(8002);
                        }
                    }
                } else {
                    // A null response, including any exception swallowed in post, records 8004 and
                    // is reported as a failure with code 0.
                    if (MediationManager.debugLogging) {
                        AdLogger.INSTANCE.error(StringDecoder.decryptString(""));
                    }

                    AdSettingsStore current = MediationManager.settingsStore;
                    if (current != null) {
                        current.removeAt(8004);
                    }
                }

                HashMap report = new HashMap();
                if (code == 200 && serverCode == 0) {
                    if (settings != null) {
                        // Each stored value only moves forward: a timestamp is saved only if
                        // positive and greater than the stored one. The update time is written
                        // alongside it.
                        if (timestamp > 0L && timestamp > settings.getStartLong()) {
                            settings.putStartLong(timestamp);
                            settings.putUpdateTime(updateTime);
                        }

                        if (startTime > 0L && startTime > settings.getMaxLong()) {
                            settings.setLongValue(startTime);
                            settings.putUpdateTime(updateTime);
                        }
                    }

                    report.put(StringDecoder.decryptString(""), true);
                } else if (code == 304) {
                    report.put(StringDecoder.decryptString(""), true);
                } else {
                    report.put(StringDecoder.decryptString(""), false);
                    // Every outcome other than success or 304 increments the failure counter.
                    ConfigSync.bumpCounterOf(ConfigSync.INSTANCE);
                }

                Map reportMap = (Map) report;
                reportMap.put(StringDecoder.decryptString(""), ConfigSync.joinIdsOf(ConfigSync.INSTANCE, (List) this.successIds));
                reportMap.put(StringDecoder.decryptString(""), ConfigSync.joinIdsOf(ConfigSync.INSTANCE, (List) this.failedIds));
                reportMap.put(StringDecoder.decryptString(""), updateTime);
                if (settings != null) {
                    reportMap.put(StringDecoder.decryptString(""), settings.getRetryLong());
                }

                reportMap.put(StringDecoder.decryptString(""), timestamp);
                reportMap.put(StringDecoder.decryptString(""), startTime);
                reportMap.put(StringDecoder.decryptString(""), total);
                String name = null;
                if (settings != null) {
                    name = settings.getName();
                }

                if (name != null) {
                    reportMap.put(StringDecoder.decryptString(""), name);
                }

                String extra = null;
                if (settings != null) {
                    extra = settings.getKey();
                }

                if (extra != null) {
                    reportMap.put(StringDecoder.decryptString(""), extra);
                }

                // In the success branch this lists only the ids the server did not answer;
                // otherwise it lists all requested ids.
                reportMap.put(StringDecoder.decryptString(""), ConfigSync.joinIdsOf(ConfigSync.INSTANCE, (List) ids));
                reportMap.put(StringDecoder.decryptString(""), StringDecoder.decryptString(""));
                reportMap.put(StringDecoder.decryptString(""), code);
                reportMap.put(StringDecoder.decryptString(""), serverCode);
                reportMap.put(StringDecoder.decryptString(""), elapsed);
                EventTracker analytics = MediationManager.analyticsListener;
                if (analytics != null) {
                    // Sent for every outcome, success included.
                    analytics.trackError(StringDecoder.decryptString(""), reportMap);
                    Unit unit = Unit.INSTANCE;
                }

            }
        }

        /**
         * The result is ignored. Ids that moved to state 3 are reported as shown, and ids that
         * moved to state 2 as hidden.
         */
        protected void applyResults(String result) {
            for (Integer tagId : this.successIds) {
                MediationManager manager = MediationManager.companion.getInstance();
                Intrinsics.checkNotNull(tagId, StringDecoder.decryptString(""));
                manager.notifyViewShown(tagId);
            }

            for (Integer tagId : this.failedIds) {
                MediationManager manager = MediationManager.companion.getInstance();
                Intrinsics.checkNotNull(tagId, StringDecoder.decryptString(""));
                manager.notifyViewHidden(tagId);
            }

        }

        /**
         * Sends the parameters through executeGet. A null URL or any exception yields null, which
         * sendRequest treats as no response.
         */
        public final Response post(Map<String, Object> parameters) {
            Intrinsics.checkNotNullParameter(parameters, StringDecoder.decryptString(""));
            Response response = (Response) null;

            try {
                String url = ApiEndpoint.SW_CONF.getUrl();
                if (url != null) {
                    HttpClient client = HttpClient.Companion.getInstance();
                    response = client.executeGet(url, parameters);
                }
            } catch (Exception e) {
                if (MediationManager.debugLogging) {
                    AdLogger.INSTANCE.error(String.valueOf(StringDecoder.decryptString("")) + e.getClass().getName());
                }
            }

            return response;
        }

        /**
         * The previous ref is read before the overwrite so dispatchEvent gets both values. If the
         * text does not parse or lacks the field, null is stored and dispatched as the new ref.
         */
        private final void saveToken(String text) {
            String previousRef = null;
            String newRef = (String) null;

            try {
                newRef = (new JSONObject(text)).getString(StringDecoder.decryptString(""));
            } catch (Exception e) {
                e.printStackTrace();
            }

            AdSettingsStore settings = MediationManager.settingsStore;
            if (settings != null) {
                previousRef = settings.getRef();
            }

            settings = MediationManager.settingsStore;
            if (settings != null) {
                settings.putRef(newRef);
            }

            MediationManager.companion.getInstance().dispatchEvent(previousRef, newRef);
        }

        /**
         * Stateless; the public constructor accepting the marker just delegates to the private
         * one.
         */
        public static final class Sentinel {
            private Sentinel() {

            }

            public Sentinel(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
