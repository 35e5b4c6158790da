package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

/** The content provider's primary database: its two tables (DatabaseProvider's first two paths). */
public final class PrimaryDbHelper extends SQLiteOpenHelper {

    public PrimaryDbHelper(Context context) {
        super(context, StringDecryptor.decryptString(""), null, 1);
        Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        Intrinsics.checkNotNull(database, StringDecryptor.decryptString(""));
        database.execSQL(TokenBuilder.INSTANCE.buildFirst());
        database.execSQL(TokenBuilder.INSTANCE.buildSecond());
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Intrinsics.checkNotNull(database, StringDecryptor.decryptString(""));
        onCreate(database);
    }
}
