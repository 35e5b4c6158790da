/*
 * Opens a version-1 SQLite database whose schema is the statement that TokenBuilder.buildThird
 * returns.
 */
package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

public final class StatsDbHelper extends SQLiteOpenHelper {

    public StatsDbHelper (Context context){
        super(context, StringDecryptor.decryptString(""), null, 1);
        Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
    }

    @Override
    public void onCreate (SQLiteDatabase database){
        Intrinsics.checkNotNull(database, StringDecryptor.decryptString(""));
        database.execSQL(TokenBuilder.INSTANCE.buildThird());
    }

    @Override
    public void onUpgrade (SQLiteDatabase database, int oldVersion, int newVersion){
        Intrinsics.checkNotNull(database, StringDecryptor.decryptString(""));
        // Runs a fixed statement, then the creation statement again; with the version fixed at 1,
        // SQLiteOpenHelper calls this only once that number is raised.
        database.execSQL(StringDecryptor.decryptString(""));
        database.execSQL(TokenBuilder.INSTANCE.buildThird());
    }

}
