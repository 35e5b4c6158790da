package app.ads;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads ConfigStore's values and experiment records from its database (PushDbHelper). */
final class PushDbReader {
    private final PushDbHelper helper;

    PushDbReader(Context context, PushDbHelper helper) {
        this.helper = helper;
    }

    HashMap<String, String> loadStringMap() {
        HashMap<String, String> values = new HashMap<>();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            try (Cursor cursor = db.query(PushDbHelper.VALUES_TABLE, new String[]{"key", "value"}, null, null, null, null, null)) {
                while (cursor.moveToNext()) {
                    values.put(cursor.getString(0), cursor.getString(1));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return values;
    }

    HashMap<String, ActionType> loadRecords() {
        HashMap<String, ActionType> records = new HashMap<>();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            try (Cursor cursor = db.query(PushDbHelper.RECORDS_TABLE, new String[]{"key", "type", "status", "extras"}, null, null, null, null, null)) {
                while (cursor.moveToNext()) {
                    ActionType record = new ActionType();
                    record.type = cursor.getInt(1);
                    record.status = cursor.getInt(2);
                    String extras = cursor.getString(3);
                    if (extras != null && !extras.isEmpty()) {
                        JSONObject json = new JSONObject(extras);
                        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            record.extras.put(key, json.optString(key));
                        }
                    }
                    records.put(cursor.getString(0), record);
                }
            }
        } catch (RuntimeException | JSONException e) {
            e.printStackTrace();
        }
        return records;
    }
}
