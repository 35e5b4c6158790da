/*
 * Keeps a key-to-file-path index, with a last-used time per row, through a content provider whose
 * URI comes from StepDataProvider.factory, and bounds it to 50 entries or 5 MB of files. getString
 * returns a stored path and refreshes its time; putString first evicts the oldest rows past those
 * limits and deletes their files, then replaces the key's row with a fresh one. Table and column
 * names are static strings set once in the static block and read through static getters or the
 * ColumnNames holder. getString and putString lock the instance; remove takes no lock itself but
 * is called from putString while that lock is held.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import app.components.StepDataProvider;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class DiskImageCache implements KeyValueStore2 {
    /**
     * Byte budget for the files counted in putString; 5242880 is 5 × 1024 × 1024.
     */
    private static long maxBytes;
    /**
     * Entry budget for putString, counted from the most recently used row backwards.
     */
    private static int maxCount;
    private final Context context;

    public DiskImageCache(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        this.context = context;
    }

    public static final String getTimeColumn() {
        return timeColumn;
    }

    public static final String getPathColumn() {
        return pathColumn;
    }

    public static final String getKeyColumn() {
        return keyColumn;
    }

    public static final String getDbName() {
        return dbName;
    }

    public static final String getTableName() {
        return tableName;
    }

    /**
     * These initial values are assigned again in the static block, which runs after these field
     * initializers in textual order.
     */
    private static String dbName = StringDecryptor.decryptString("");
    private static String tableName = StringDecryptor.decryptString("");
    private static String keyColumn = StringDecryptor.decryptString("");
    private static String pathColumn = StringDecryptor.decryptString("");
    private static String timeColumn = StringDecryptor.decryptString("");
    /**
     * Lets callers read the names through an instance; the public constructor exists only to reach
     * the private one.
     */
    public static final ColumnNames columns = new ColumnNames(null);

    static {
        dbName = StringDecryptor.decryptString("");
        tableName = StringDecryptor.decryptString("");
        keyColumn = StringDecryptor.decryptString("");
        pathColumn = StringDecryptor.decryptString("");
        timeColumn = StringDecryptor.decryptString("");
        maxCount = 50;
        maxBytes = 5242880;
    }

    public static final class ColumnNames {
        private ColumnNames() {
        }

        /**
         * The marker argument is ignored; this only delegates to the private constructor.
         */
        public ColumnNames(DefaultConstructorMarker marker) {
            this();
        }

        public final String getDbName() {
            return DiskImageCache.getDbName();
        }

        public final String getTableName() {
            return DiskImageCache.getTableName();
        }

        public final String getKeyColumn() {
            return DiskImageCache.getKeyColumn();
        }

        public final String getPathColumn() {
            return DiskImageCache.getPathColumn();
        }

        public final String getTimeColumn() {
            return DiskImageCache.getTimeColumn();
        }

    }

    @Override
    public synchronized String getString(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));

        Cursor cursor = (Cursor) null;
        try {
            // The selection is the key column followed by a suffix string, with key bound as the
            // single argument; any exception leaves cursor null, so the method returns null.
            cursor = context.getContentResolver().query(StepDataProvider.factory.buildUri(context), (String[]) null, keyColumn + StringDecryptor.decryptString(""), new String[]{key}, (String) null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String path = (String) null;
        if (cursor != null) {
            // Only the first matching row is used, and a missing path column leaves path null.
            if (cursor.moveToFirst()) {
                int pathIndex = cursor.getColumnIndex(pathColumn);
                if (pathIndex >= 0) {
                    path = cursor.getString(pathIndex);
                }
            }
            cursor.close();
        }

        // A hit rewrites the time column so that putString, which sorts by time, treats this entry
        // as recently used.
        if (path != null) {
            ContentValues values = new ContentValues();
            values.put(timeColumn, ClockSource.getCurrentTime());
            try {
                context.getContentResolver().update(StepDataProvider.factory.buildUri(context), values, keyColumn + StringDecryptor.decryptString(""), new String[]{key});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return path;
    }

    @Override
    public void putString(String key, String value) {
        synchronized(this) {
            Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
            Intrinsics.checkNotNullParameter(value, StringDecryptor.decryptString(""));

            Cursor cursor = (Cursor) null;
            try {
                // All rows, ordered by the time column, so the last row is the most recently used
                // one.
                cursor = context.getContentResolver().query(StepDataProvider.factory.buildUri(context), (String[]) null, (String) null, (String[]) null, timeColumn);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ArrayList<String> keysToRemove = new ArrayList<>();
            ArrayList<String> pathsToDelete = new ArrayList<>();
            int cacheCount = 0;
            long cacheSize = 0L;

            if (cursor != null) {
                // Rows with an empty path are not counted, and a missing file adds 0 bytes. For
                // example, with 60 rows of small files, rows are counted from the newest until 50
                // are reached; the cursor has then moved one row further, and the eviction loop
                // starts from the row below that, here the 9 oldest rows.
                if (cursor.moveToLast()) {
                    // walk from the newest entry back while the count and size limits allow
                    do {
                        int pathIndex = cursor.getColumnIndex(pathColumn);
                        if (pathIndex >= 0) {
                            String path = cursor.getString(pathIndex);
                            if (!TextUtils.isEmpty(path)) {
                                File file = new File(path);
                                ++cacheCount;
                                cacheSize += file.length();
                            }
                        }
                    } while (cursor.moveToPrevious() && cacheCount < maxCount && cacheSize < maxBytes);

                    // the remaining older entries are evicted
                    while (cursor.moveToPrevious()) {
                        // Rows lacking either column are skipped and stay in the table.
                        int keyIndex = cursor.getColumnIndex(keyColumn);
                        int pathIndexx = cursor.getColumnIndex(pathColumn);
                        if (pathIndexx >= 0 && keyIndex >= 0) {
                            keysToRemove.add(cursor.getString(keyIndex));
                            pathsToDelete.add(cursor.getString(pathIndexx));
                        }
                    }

                    // Rows are deleted by key first, then their files; rows with an empty key are
                    // skipped.
                    for (String keyToRemove : keysToRemove) {
                        if (!TextUtils.isEmpty(keyToRemove)) {
                            Intrinsics.checkNotNullExpressionValue(keyToRemove, StringDecryptor.decryptString(""));
                            this.remove(keyToRemove);
                        }
                    }

                    // The result of delete is ignored, so a file that cannot be removed just stays
                    // on disk.
                    for (String pathToDelete : pathsToDelete) {
                        if (!TextUtils.isEmpty(pathToDelete)) {
                            File fileToDelete = new File(pathToDelete);
                            fileToDelete.delete();
                        }
                    }
                }

                cursor.close();
            }

            // Removing any old row for this key keeps one row per key, and the insert with the
            // current time makes the new row the newest.
            this.remove(key);
            ContentValues values = new ContentValues();
            values.put(keyColumn, key);
            values.put(pathColumn, value);
            values.put(timeColumn, ClockSource.getCurrentTime());

            try {
                // Insert failures are printed only, so the caller cannot tell whether the entry
                // was stored.
                context.getContentResolver().insert(StepDataProvider.factory.buildUri(context), values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void remove(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        // Only IllegalArgumentException is caught here; any other exception from the provider
        // reaches the caller.
        try {
            context.getContentResolver()
                    .delete(StepDataProvider.factory.buildUri(context), keyColumn + StringDecryptor.decryptString(""), new String[]{key});
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

}
