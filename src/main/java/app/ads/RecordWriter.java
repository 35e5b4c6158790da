/*
 * Keeps a persistent list of ad fill records and reports each one when it is removed or flushed.
 * The public methods pack their arguments into a Message with a Bundle and post it to WorkHandler,
 * which runs on its own HandlerThread. Every read and rewrite of the stored list therefore happens
 * one message at a time on that thread. For each message other than 5, the handler loads the
 * LivesStore JSON from storage, adds, removes or clears records, then saves the whole store again.
 * Message 5 instead saves the current time and repeats every minute.
 */
package app.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecordWriter {
    private static final String KEY_FILL_TIME;
    private static final String KEY_PLACEMENT;
    private static final String KEY_REQUEST_TIME;
    private static final String KEY_SEARCH_ID;
    /**
     * These keys name the Bundle entries that the enqueue methods write. handleMessage reads with
     * its own decoded keys, which must match these for a field to arrive.
     */
    private static final String KEY_SPACE = StringDecoder.decryptString("");
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    private final EventTracker errorReporter;
    private final AdSettingsStore storage;
    private final WorkHandler worker;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public RecordWriter(AdSettingsStore storage2, EventTracker errorReporter2) {
        NullChecks.checkParameterNotNull(storage2, StringDecoder.decryptString(""));
        NullChecks.checkParameterNotNull(errorReporter2, StringDecoder.decryptString(""));
        this.storage = storage2;
        this.errorReporter = errorReporter2;
        // The thread is started here and is not stopped anywhere in this class, so each
        // RecordWriter keeps one background thread for its whole life.
        HandlerThread thread = new HandlerThread(StringDecoder.decryptString(""));
        thread.start();
        this.worker = new WorkHandler(thread.getLooper(), this.storage, this.errorReporter);
    }

    public static final class WorkHandler extends Handler {
        private final EventTracker errorReporter;
        private final AdSettingsStore storage;

        public WorkHandler(Looper looper, AdSettingsStore storage2, EventTracker errorReporter2) {
            super(looper);
            NullChecks.checkParameterNotNull(storage2, StringDecoder.decryptString(""));
            NullChecks.checkParameterNotNull(errorReporter2, StringDecoder.decryptString(""));
            this.storage = storage2;
            this.errorReporter = errorReporter2;
        }

        @Override
        public void handleMessage(Message msg) {
            NullChecks.checkParameterNotNull(msg, StringDecoder.decryptString(""));
            // Message 5 stores the current time and reschedules itself every minute
            if (msg.what == 5) {
                this.storage.setLongValue(ClockSource.getCurrentTime());
                sendEmptyMessageDelayed(5, 60000L);
                return;
            }
            // An empty message such as 4 still yields a fresh empty Bundle. Space and the times
            // then read 0 and the strings null, which the add and remove branches reject.
            Bundle data = msg.getData();
            int space = data.getInt(StringDecoder.decryptString(""));
            String placement = data.getString(StringDecoder.decryptString(""));
            String searchId = data.getString(StringDecoder.decryptString(""));
            long requestTime = data.getLong(StringDecoder.decryptString(""));
            long fillTime = data.getLong(StringDecoder.decryptString(""));
            String storeData = this.storage.getDefaultString();
            LivesStore store = null;
            // Missing or unreadable stored JSON falls back to an empty store. The write at the end
            // then replaces the unreadable text with that store.
            if (storeData != null) {
                try {
                    store = (LivesStore) JsonConverter.fromJson(storeData, LivesStore.class);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            if (store == null) {
                store = new LivesStore();
            }
            switch (msg.what) {
                case 1:
                    // A fill is kept only when all fields are set and positive. With requestTime 0
                    // it is dropped without notice, yet the store is still written back. There is
                    // no duplicate check, so the same key can be added twice.
                    if (space > 0 && placement != null && searchId != null && requestTime > 0 && fillTime > 0) {
                        LivesStore.Record lv = new LivesStore.Record();
                        lv.setSpace(space);
                        lv.setPlacement(placement);
                        lv.setSearchId(searchId);
                        lv.setRequestTime(requestTime);
                        lv.setFillTime(fillTime);
                        store.getLives().add(lv);
                    }
                    break;
                case 2:
                    if (space > 0 && placement != null && searchId != null) {
                        // Records match on space, placement and search id only, not on times. When
                        // nothing matches, the list is left as it was.
                        LivesStore.Record lv2 = findRecord(store, space, placement, searchId);
                        if (lv2 != null) {
                            // The record is reported with the current time as its end time before
                            // it leaves the list. Message 3 follows the same path with its own
                            // state text.
                            reportRecord(lv2, StringDecoder.decryptString(""), ClockSource.getCurrentTime());
                            store.getLives().remove(lv2);
                        }
                    }
                    break;
                case 3:
                    if (space > 0 && placement != null && searchId != null) {
                        LivesStore.Record lv3 = findRecord(store, space, placement, searchId);
                        if (lv3 != null) {
                            reportRecord(lv3, StringDecoder.decryptString(""), ClockSource.getCurrentTime());
                            store.getLives().remove(lv3);
                        }
                    }
                    break;
                case 4: {
                    // Reports every stored record with the last saved time, then clears them
                    long shutdownTime = this.storage.getMaxLong();
                    if (shutdownTime > 0) {
                        for (LivesStore.Record record : store.getLives()) {
                            reportRecord(record, StringDecoder.decryptString(""), shutdownTime);
                        }
                    }
                    // The list is cleared even when no saved time exists, so those records are
                    // dropped without being reported.
                    store.getLives().clear();
                    break;
                }
                default:
                    break;
            }
            // This write runs for every message except 5, unknown codes included, so each such
            // message rewrites the stored JSON.
            try {
                String json = JsonConverter.toJson((Object) store);
                AdSettingsStore appConfig = this.storage;
                NullChecks.checkValueNotNull(json, StringDecoder.decryptString(""));
                appConfig.putString(json);
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }

        /**
         * Returns the first match in list order, or null when none matches.
         */
        private final LivesStore.Record findRecord(LivesStore store, int space, String placement, String searchId) {
            for (LivesStore.Record record : store.getLives()) {
                if (space == record.getSpace() && placement.equals(record.getPlacement()) && searchId.equals(record.getSearchId())) {
                    return record;
                }
            }
            return null;
        }

        /**
         * Sends one event only when the record has all fields set and positive and the end time is
         * positive. The search id is used for matching but is not sent.
         */
        private final void reportRecord(LivesStore.Record lv, String state, long stopRequestTime) {
            int space = lv.getSpace();
            String placement = lv.getPlacement();
            long requestTime = lv.getRequestTime();
            long fillTime = lv.getFillTime();
            if (space > 0 && placement != null && requestTime > 0 && fillTime > 0 && stopRequestTime > 0) {
                Map data = new HashMap();
                data.put(StringDecoder.decryptString(""), Integer.valueOf(space));
                data.put(StringDecoder.decryptString(""), placement);
                data.put(StringDecoder.decryptString(""), Long.valueOf(requestTime));
                data.put(StringDecoder.decryptString(""), Long.valueOf(fillTime));
                data.put(StringDecoder.decryptString(""), Long.valueOf(stopRequestTime));
                data.put(StringDecoder.decryptString(""), state);
                this.errorReporter.trackEvent(StringDecoder.decryptString(""), data);
            }
        }
    }

    /**
     * Only the strings are checked here. Space and the times are checked later on the worker
     * thread, and this call returns before the record is stored.
     */
    public final void enqueueFill(int space, String placement, String searchId, long requestTime, long fillTime) {
        NullChecks.checkParameterNotNull(placement, StringDecoder.decryptString(""));
        NullChecks.checkParameterNotNull(searchId, StringDecoder.decryptString(""));
        Message msg = new Message();
        msg.what = 1;
        Bundle data = new Bundle();
        data.putInt(KEY_SPACE, space);
        data.putString(KEY_PLACEMENT, placement);
        data.putString(KEY_SEARCH_ID, searchId);
        data.putLong(KEY_REQUEST_TIME, requestTime);
        data.putLong(KEY_FILL_TIME, fillTime);
        msg.setData(data);
        this.worker.sendMessage(msg);
    }

    public final void enqueueRemove(int space, String placement, String searchId) {
        NullChecks.checkParameterNotNull(placement, StringDecoder.decryptString(""));
        NullChecks.checkParameterNotNull(searchId, StringDecoder.decryptString(""));
        Message msg = new Message();
        msg.what = 2;
        Bundle data = new Bundle();
        data.putInt(KEY_SPACE, space);
        data.putString(KEY_PLACEMENT, placement);
        data.putString(KEY_SEARCH_ID, searchId);
        msg.setData(data);
        this.worker.sendMessage(msg);
    }

    /**
     * Same as enqueueRemove, but posts code 3, so a matched record is reported with the state text
     * of that case.
     */
    public final void enqueueRemoveMatch(int space, String placement, String searchId) {
        NullChecks.checkParameterNotNull(placement, StringDecoder.decryptString(""));
        NullChecks.checkParameterNotNull(searchId, StringDecoder.decryptString(""));
        Message msg = new Message();
        msg.what = 3;
        Bundle data = new Bundle();
        data.putInt(KEY_SPACE, space);
        data.putString(KEY_PLACEMENT, placement);
        data.putString(KEY_SEARCH_ID, searchId);
        msg.setData(data);
        this.worker.sendMessage(msg);
    }

    /**
     * Code 4 is queued before code 5 on the same looper, so stored records are reported and
     * cleared before the first time is saved. Each call starts another minute-long chain of code
     * 5.
     */
    public final void flushAll() {
        this.worker.sendEmptyMessage(4);
        this.worker.sendEmptyMessage(5);
    }

    static {
        // KEY_SPACE is set where it is declared. The other four keys are set here when the class
        // loads.
        KEY_PLACEMENT = StringDecoder.decryptString("");
        KEY_SEARCH_ID = StringDecoder.decryptString("");
        KEY_REQUEST_TIME = StringDecoder.decryptString("");
        KEY_FILL_TIME = StringDecoder.decryptString("");
    }
}
