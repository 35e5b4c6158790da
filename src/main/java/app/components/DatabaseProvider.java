/*
 * Exposes three SQLite databases through one ContentProvider by matching the uri path exactly.
 * onCreate builds one helper per database. Query, insert, delete and update then compare the path
 * against four constants. Two paths go to the primary database and one each to the secondary and
 * tertiary ones, each using the table fixed for its path. The getters turn a missing helper, or a
 * can't-open or disk I/O error while opening, into null, so each operation returns null, -1 in the
 * uri, or zero instead of throwing. The caller's projection, selection and sort arguments pass
 * through unchanged.
 */
package app.components;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import app.ads.EventDbHelper2;
import app.ads.StatsDbHelper;
import app.ads.PrimaryDbHelper;
import app.ads.StringDecryptor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes each uri path to a table in one of three databases.
 */
public final class DatabaseProvider extends ContentProvider {

  private static final String PATH_RESERVED = StringDecryptor.decryptString("");
  /**
   * Each operation tests these four constants in the same order and acts only on the first one
   * equal to the uri path.
   */
  private static final String PATH_PRIMARY_ONE = StringDecryptor.decryptString("");
  private static final String PATH_PRIMARY_TWO = StringDecryptor.decryptString("");
  private static final String PATH_SECONDARY = StringDecryptor.decryptString("");
  private static final String PATH_TERTIARY = StringDecryptor.decryptString("");
  public static final Companion Companion = new Companion(null);

  /**
   * Set in onCreate; before that they are null and every getter returns null.
   */
  private PrimaryDbHelper primaryDbHelper;
  private StatsDbHelper secondaryDbHelper;
  private EventDbHelper2 tertiaryDbHelper;

  /**
   * All six getters follow this pattern. A missing helper, SQLiteCantOpenDatabaseException or
   * SQLiteDiskIOException gives null, which callers treat as nothing to do. Other SQLite
   * exceptions still reach the caller.
   */
  private SQLiteDatabase getPrimaryReadable() {
    try {
      return primaryDbHelper != null ? primaryDbHelper.getReadableDatabase() : null;
    } catch (SQLiteCantOpenDatabaseException e) {
      e.printStackTrace();
    } catch (SQLiteDiskIOException e) {
      e.printStackTrace();
    }
    return null;
  }

  private SQLiteDatabase getPrimaryWritable() {
    try {
      return primaryDbHelper != null ? primaryDbHelper.getWritableDatabase() : null;
    } catch (SQLiteCantOpenDatabaseException e) {
      e.printStackTrace();
    } catch (SQLiteDiskIOException e) {
      e.printStackTrace();
    }
    return null;
  }

  private SQLiteDatabase getSecondaryReadable() {
    try {
      return secondaryDbHelper != null ? secondaryDbHelper.getReadableDatabase() : null;
    } catch (SQLiteCantOpenDatabaseException e) {
      e.printStackTrace();
    } catch (SQLiteDiskIOException e) {
      e.printStackTrace();
    }
    return null;
  }

  private SQLiteDatabase getSecondaryWritable() {
    try {
      return secondaryDbHelper != null ? secondaryDbHelper.getWritableDatabase() : null;
    } catch (SQLiteCantOpenDatabaseException e) {
      e.printStackTrace();
    } catch (SQLiteDiskIOException e) {
      e.printStackTrace();
    }
    return null;
  }

  private SQLiteDatabase getTertiaryReadable() {
    try {
      return tertiaryDbHelper != null ? tertiaryDbHelper.getReadableDatabase() : null;
    } catch (SQLiteCantOpenDatabaseException e) {
      e.printStackTrace();
    } catch (SQLiteDiskIOException e) {
      e.printStackTrace();
    }
    return null;
  }

  private SQLiteDatabase getTertiaryWritable() {
    try {
      return tertiaryDbHelper != null ? tertiaryDbHelper.getWritableDatabase() : null;
    } catch (SQLiteCantOpenDatabaseException e) {
      e.printStackTrace();
    } catch (SQLiteDiskIOException e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  public boolean onCreate() {
    Context ctx = getContext();
    // Throws if getContext() returns null, so creation fails rather than leaving null helpers
    // behind.
    Intrinsics.checkNotNull(ctx, StringDecryptor.decryptString(""));

    primaryDbHelper = new PrimaryDbHelper(ctx);

    ctx = getContext();
    Intrinsics.checkNotNull(ctx, StringDecryptor.decryptString(""));

    secondaryDbHelper = new StatsDbHelper(ctx);

    ctx = getContext();
    Intrinsics.checkNotNull(ctx, StringDecryptor.decryptString(""));

    tertiaryDbHelper = new EventDbHelper2(ctx);

    // Returning true reports a successful start to the system.
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    // Throws if uri is null.
    Intrinsics.checkNotNullParameter(uri, StringDecryptor.decryptString(""));

    SQLiteDatabase db = null;
    String path = uri.getPath();

    SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
    // The two primary paths read from the same database, but each branch names its own table in
    // setTables.
    if (Intrinsics.areEqual(PATH_PRIMARY_ONE, path)) {
      db = getPrimaryReadable();
      qb.setTables(StringDecryptor.decryptString(""));
    } else if (Intrinsics.areEqual(PATH_PRIMARY_TWO, path)) {
      db = getPrimaryReadable();
      qb.setTables(StringDecryptor.decryptString(""));
    } else if (Intrinsics.areEqual(PATH_SECONDARY, path)) {
      db = getSecondaryReadable();
      qb.setTables(StringDecryptor.decryptString(""));
    } else if (Intrinsics.areEqual(PATH_TERTIARY, path)) {
      db = getTertiaryReadable();
      qb.setTables(StringDecryptor.decryptString(""));
    } else {
      // An unmatched path returns null without opening any database.
      return null;
    }

    // A null database here means the helper was missing or opening failed with one of the two
    // caught exceptions.
    if (db == null) {
      return null;
    }

    Cursor cursor;
    try {
      // No grouping or having clause; selectionArgs are bound to the ? placeholders in selection.
      cursor = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    } catch (SQLiteException ex) {
      // A SQLiteException, such as an unknown column or malformed selection, yields a null cursor
      // instead of propagating.
      cursor = null;
    }

    return cursor;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    Intrinsics.checkNotNullParameter(uri, StringDecryptor.decryptString(""));

    // -1 remains when no path matches, the database is unavailable or a SQLException is caught;
    // SQLiteDatabase.insert also returns -1 when the row can't be inserted.
    long id = -1;
    String path = uri.getPath();
    try {
      if (Intrinsics.areEqual(PATH_PRIMARY_ONE, path)) {
        SQLiteDatabase db = getPrimaryWritable();
        if (db != null) {
          id = db.insert(StringDecryptor.decryptString(""), null, values);
        }
      } else if (Intrinsics.areEqual(PATH_PRIMARY_TWO, path)) {
        SQLiteDatabase db = getPrimaryWritable();
        if (db != null) {
          id = db.insert(StringDecryptor.decryptString(""), null, values);
        }
      } else if (Intrinsics.areEqual(PATH_SECONDARY, path)) {
        SQLiteDatabase db = getSecondaryWritable();
        if (db != null) {
          id = db.insert(StringDecryptor.decryptString(""), null, values);
        }
      } else if (Intrinsics.areEqual(PATH_TERTIARY, path)) {
        SQLiteDatabase db = getTertiaryWritable();
        if (db != null) {
          id = db.insert(StringDecryptor.decryptString(""), null, values);
        }
      }
    } catch (SQLException ex) {
      ex.printStackTrace();
    }

    // The returned uri is the request path, "/" and the id. A new row 42 gives the path followed
    // by /42, and any failure gives the path followed by /-1. Callers must check the last segment,
    // since null is never returned.
    return Uri.parse(path + "/" + id);
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    Intrinsics.checkNotNullParameter(uri, StringDecryptor.decryptString(""));

    // Zero covers an unknown path, an unavailable database and a caught SQLException, so it cannot
    // be told apart from a delete that matched no rows.
    int ret = 0;
    String path = uri.getPath();
    try {
      if (Intrinsics.areEqual(PATH_PRIMARY_ONE, path)) {
        SQLiteDatabase db = getPrimaryWritable();
        // With a null selection, SQLiteDatabase.delete removes every row of the table and returns
        // that count.
        ret = db != null ? db.delete(StringDecryptor.decryptString(""), selection, selectionArgs) : 0;
      } else if (Intrinsics.areEqual(PATH_PRIMARY_TWO, path)) {
        SQLiteDatabase db = getPrimaryWritable();
        ret = db != null ? db.delete(StringDecryptor.decryptString(""), selection, selectionArgs) : 0;
      } else if (Intrinsics.areEqual(PATH_SECONDARY, path)) {
        SQLiteDatabase db = getSecondaryWritable();
        ret = db != null ? db.delete(StringDecryptor.decryptString(""), selection, selectionArgs) : 0;
      } else if (Intrinsics.areEqual(PATH_TERTIARY, path)) {
        SQLiteDatabase db = getTertiaryWritable();
        ret = db != null ? db.delete(StringDecryptor.decryptString(""), selection, selectionArgs) : 0;
      }
    } catch (SQLException ex) {
      ret = 0;
    }

    return ret;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {
    Intrinsics.checkNotNullParameter(uri, StringDecryptor.decryptString(""));

    // As in delete, the result is the affected row count, and every failure case returns zero.
    int ret = 0;
    String path = uri.getPath();
    try {
      if (Intrinsics.areEqual(PATH_PRIMARY_ONE, path)) {
        SQLiteDatabase db = getPrimaryWritable();
        ret = db != null ? db.update(StringDecryptor.decryptString(""), values, selection, selectionArgs) : 0;
      } else if (Intrinsics.areEqual(PATH_PRIMARY_TWO, path)) {
        SQLiteDatabase db = getPrimaryWritable();
        ret = db != null ? db.update(StringDecryptor.decryptString(""), values, selection, selectionArgs) : 0;
      } else if (Intrinsics.areEqual(PATH_SECONDARY, path)) {
        SQLiteDatabase db = getSecondaryWritable();
        ret = db != null ? db.update(StringDecryptor.decryptString(""), values, selection, selectionArgs) : 0;
      } else if (Intrinsics.areEqual(PATH_TERTIARY, path)) {
        SQLiteDatabase db = getTertiaryWritable();
        ret = db != null ? db.update(StringDecryptor.decryptString(""), values, selection, selectionArgs) : 0;
      }
    } catch (SQLException ex) {
      ret = 0;
    }

    return ret;
  }

  @Override
  public String getType(Uri uri) {
    Intrinsics.checkNotNullParameter(uri, StringDecryptor.decryptString(""));
    // No MIME type is reported for any uri.
    return null;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
