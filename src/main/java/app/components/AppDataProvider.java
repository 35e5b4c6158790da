/*
 * Exposes a single table from EventDbHelper through the ContentProvider interface. Query, insert,
 * delete and update each ignore the incoming Uri and always act on tableName, and each holds the
 * provider's own lock so they never overlap. When the database cannot be opened they return null,
 * row id -1, or 0 instead of failing. getContentUri builds the address other code uses to reach
 * this provider from the package name, the authority and the table name.
 */
package app.components;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.EventDbHelper;
import app.ads.StringDecryptor;

public class AppDataProvider extends ContentProvider {
    private static final String authority = StringDecryptor.decryptString("");
    private static final String tableName = StringDecryptor.decryptString("");

    private static final String logTag = AppDataProvider.class.getSimpleName();

    /**
     * Created in onCreate; every database access goes through this helper, so no call works before
     * onCreate has run.
     */
    private EventDbHelper dbHelper;

    @Override
    public boolean onCreate() {
        dbHelper = new EventDbHelper(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Locking on the provider instance makes reads wait for any insert, delete or update in
        // progress.
        synchronized (this) {
            SQLiteDatabase db = getReadableDb();
            if (db == null) {
                return null;
            }
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();

            builder.setTables(tableName);
            // No grouping or having clause is applied; only the caller's projection, selection and
            // sort order shape the result.
            return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        }
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        synchronized (this) {
            SQLiteDatabase db = getWritableDb();
            long rowId;
            if (db == null) {
                // Uses the same -1 that SQLiteDatabase.insert returns on failure, so callers see
                // one failure value whether opening or inserting failed.
                rowId = -1;
            } else {
                rowId = db.insert(tableName, null, values);
            }
            // The returned Uri ends with the row id, so a new row 5 gives a Uri ending in "5" and
            // a failure gives one ending in "-1".
            return Uri.parse(StringDecryptor.decryptString("") + rowId);
        }
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        synchronized (this) {
            SQLiteDatabase db = getWritableDb();
            if (db == null) {
                return 0;
            } else {
                return db.delete(tableName, selection, selectionArgs);
            }
        }
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        synchronized (this) {
            SQLiteDatabase db = getWritableDb();
            if (db == null) {
                return 0;
            } else {
                return db.update(tableName, values, selection, selectionArgs);
            }
        }
    }

    public static Uri getContentUri(Context context) {
        return Uri.parse(StringDecryptor.decryptString("") +
                context.getPackageName() + StringDecryptor.decryptString("") + authority
                + StringDecryptor.decryptString("") + tableName);
    }

    /**
     * Only a can't-open error is turned into null; any other SQLite exception still reaches the
     * caller.
     */
    private SQLiteDatabase getReadableDb() {
        try {
            return dbHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            e.printStackTrace();
            return null;
        }
    }

    private SQLiteDatabase getWritableDb() {
        try {
            return dbHelper.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            e.printStackTrace();
            return null;
        }
    }

}
