/*
 * A singleton SQLiteOpenHelper that stores PushEvent objects as Gson JSON rows keyed by their pid.
 * The table is created lazily by ensureTable, since onCreate is empty. loadEvents reads every row
 * back, and saveEvents upserts by asking hasEvent before choosing an update or an insert.
 * deleteEvent removes a row by pid. Database errors are caught, then reported through
 * ListenerRegistry2.dispatchError or printed.
 */
package app.ads;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.nip.opa.response.PushEvent;

import java.util.ArrayList;
import java.util.List;

class PushEventDatabase extends SQLiteOpenHelper {

    private static final String reservedName = StringDecoder.decryptString("");
    private static final String tableName = StringDecoder.decryptString("");

    private static final String tag = PushEventDatabase.class.getSimpleName();
    /**
     * This flag is per instance; with the singleton it records whether the create statement has
     * succeeded once.
     */
    private boolean tableCreated;

    /**
     * Takes its context from the PushDispatcher2 singleton, which must therefore be ready before
     * the first getInstance; the schema version is 1.
     */
    private PushEventDatabase() {
        super(PushDispatcher2.getInstance().getContext(), StringDecoder.decryptString(""), null, 1);
    }

    /**
     * The nested Holder class creates the instance on the first call.
     */
    static PushEventDatabase getInstance() {
        return Holder.instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }

    /**
     * The flag is checked both outside and inside the class lock, so concurrent first callers run
     * the create statement only once. On failure it stays false and the next call retries.
     */
    void ensureTable() {
        if (!tableCreated) {
            synchronized (PushEventDatabase.class) {
                if (!tableCreated) {
                    String createSql = StringDecoder.decryptString("");
                    try {
                        getWritableDatabase().execSQL(createSql);
                        tableCreated = true;
                    } catch (Exception e) {
                        ListenerRegistry2.dispatchError(
                                tag, StringDecoder.decryptString("") + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * A parse error in any row ends the loop through the outer catch. The list then holds only the
     * events read before that row, and it is never null.
     */
    List<PushEvent> loadEvents() {
        Cursor cursor = null;
        final List<PushEvent> pushEvents = new ArrayList<>();
        try {
            cursor = getReadableDatabase().query(tableName, null, null, null, null, null, null);

            while (cursor.moveToNext()) {
                // The query asks for all columns, so index 1 depends on the table's column order.
                String json = cursor.getString(1);
                if (json != null) {
                    final PushEvent event = new Gson().fromJson(json, PushEvent.class);
                    if (event != null) {
                        pushEvents.add(event);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null)
                    cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return pushEvents;
    }

    /**
     * Skips null events and events with an empty pid. A pid repeated in the array updates the row
     * inserted for its first occurrence. Each event has its own try block, so one failure does not
     * stop the rest.
     */
    void saveEvents(PushEvent[] events) {
        for (PushEvent event : events) {
            if (event != null && event.getPid() != null && event.getPid().length() != 0) {
                final String json = new Gson().toJson(event);
                try {
                    // hasEvent also answers false on a query error, which sends the event to the
                    // insert path.
                    if (hasEvent(event.getPid())) {
                        final ContentValues values = new ContentValues();
                        values.put(StringDecoder.decryptString(""), json);
                        getWritableDatabase().update(tableName, values, StringDecoder.decryptString(""), new String[]{event.getPid()});
                    } else {
                        final ContentValues values = new ContentValues();
                        values.put(StringDecoder.decryptString(""), event.getPid());
                        values.put(StringDecoder.decryptString(""), json);
                        getWritableDatabase()
                                .insert(tableName, StringDecoder.decryptString(""), values);
                    }
                } catch (Throwable t) {
                    ListenerRegistry2.dispatchError(
                            tag, StringDecoder.decryptString("") + t.toString());
                }
            }
        }
    }

    /**
     * A null or empty pid makes this a no-op.
     */
    void deleteEvent(String pid) {
        if (pid == null || pid.length() == 0) {
            return;
        }
        try {
            getWritableDatabase().delete(tableName, StringDecoder.decryptString(""), new String[]{pid});
        } catch (Exception e) {
            ListenerRegistry2.dispatchError(
                    tag, StringDecoder.decryptString("")  + e.getMessage());
        }
    }

    /**
     * Returns true only if the query finds at least one row. A miss is reported through
     * dispatchPage with the pid, and an error returns false.
     */
    private boolean hasEvent(String pid) {
        boolean hasEvent = false;
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().query(
                    tableName, null, StringDecoder.decryptString(""), new String[]{pid}, null, null, null);

            if (cursor.moveToFirst()) {
                hasEvent = true;
            } else {
                ListenerRegistry2.dispatchPage(
                        tag, StringDecoder.decryptString("") + pid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null)
                    cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return hasEvent;
    }

    static class Holder {
        private static final PushEventDatabase instance = new PushEventDatabase();
    }
}
