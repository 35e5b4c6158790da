package app.ads;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The value kinds the cross-process preferences ask the provider for (named in the query's sort
 * order): how a cursor's first column is read back and how a value is put for an update.
 * A string set travels as a JSON array; ALL reads rows of (key, value).
 */
public enum ValueType {
    ALL, STRING, STRING_SET, INT, LONG, FLOAT, BOOLEAN, CONTAINS;

    public static final String COLUMN_VALUE = "value";

    public final Object parseValueFromCursor$Settings(Cursor cursor) {
        switch (this) {
            case STRING:
                return cursor.getString(0);
            case STRING_SET:
                return toSet(cursor.getString(0));
            case INT:
                return cursor.getInt(0);
            case LONG:
                return cursor.getLong(0);
            case FLOAT:
                return cursor.getFloat(0);
            case BOOLEAN:
            case CONTAINS:
                return cursor.getInt(0) != 0;
            default:
                Map<String, Object> all = new HashMap<>();
                do {
                    all.put(cursor.getString(0), cursor.getColumnCount() > 1 ? cursor.getString(1) : null);
                } while (cursor.moveToNext());
                return all;
        }
    }

    public final ContentValues createContentValue(Object value) {
        ContentValues values = new ContentValues();
        if (value == null) {
            values.putNull(COLUMN_VALUE);
        } else if (this == STRING_SET) {
            values.put(COLUMN_VALUE, new JSONArray((Set<?>) value).toString());
        } else if (value instanceof Integer) {
            values.put(COLUMN_VALUE, (Integer) value);
        } else if (value instanceof Long) {
            values.put(COLUMN_VALUE, (Long) value);
        } else if (value instanceof Float) {
            values.put(COLUMN_VALUE, (Float) value);
        } else if (value instanceof Boolean) {
            values.put(COLUMN_VALUE, (Boolean) value);
        } else {
            values.put(COLUMN_VALUE, String.valueOf(value));
        }
        return values;
    }

    private static Set<String> toSet(String json) {
        Set<String> set = new LinkedHashSet<>();
        if (json == null) {
            return set;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                set.add(array.getString(i));
            }
        } catch (JSONException e) {
            set.add(json);
        }
        return set;
    }
}
