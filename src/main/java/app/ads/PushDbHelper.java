package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The remote-config store's database: config values by key, and the experiment records that override them. */
final class PushDbHelper extends SQLiteOpenHelper {
    static final String VALUES_TABLE = "config_values";
    static final String RECORDS_TABLE = "config_records";

    PushDbHelper(Context context) {
        super(context, "remote_config.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + VALUES_TABLE + " (key TEXT PRIMARY KEY, value TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + RECORDS_TABLE + " (key TEXT PRIMARY KEY, type INTEGER, status INTEGER, extras TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
