/*
 * Opens an SQLite database under a decoded name at schema version 1. When Android first creates
 * the file, it runs one SQL statement for each ad event table: request, fill, no-fill, impression,
 * click and fast click. Each statement is built by joining decoded text around the table name that
 * TableNames supplies, so each table's name is read from a single place.
 */
package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public DatabaseHelper(Context context) {
        // A null cursor factory selects the default cursor. Android calls onCreate only when no
        // database file with this name exists yet, so later runs skip table creation.
        super(context, StringDecoder.decryptString(""), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each statement has its own null check. With a null db, none of the six statements runs
        // and no table is made.
        if (db != null) {
            db.execSQL(StringDecoder.decryptString("") + TableNames.Request.getTableName() + StringDecoder.decryptString("") + StringDecoder.decryptString("") + StringDecoder.decryptString(""));
        }
        if (db != null) {
            db.execSQL(StringDecoder.decryptString("") + TableNames.Fill.getTableName() + StringDecoder.decryptString("") + StringDecoder.decryptString("") + StringDecoder.decryptString(""));
        }
        if (db != null) {
            db.execSQL(StringDecoder.decryptString("") + TableNames.NoFill.getTableName() + StringDecoder.decryptString("") + StringDecoder.decryptString("") + StringDecoder.decryptString(""));
        }
        if (db != null) {
            db.execSQL(StringDecoder.decryptString("") + TableNames.Impression.getTableName() + StringDecoder.decryptString("") + StringDecoder.decryptString("") + StringDecoder.decryptString(""));
        }
        if (db != null) {
            db.execSQL(StringDecoder.decryptString("") + TableNames.Click.getTableName() + StringDecoder.decryptString("") + StringDecoder.decryptString("") + StringDecoder.decryptString(""));
        }
        if (db != null) {
            db.execSQL(StringDecoder.decryptString("") + TableNames.FastClick.getTableName() + StringDecoder.decryptString("") + StringDecoder.decryptString("") + StringDecoder.decryptString(""));
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
