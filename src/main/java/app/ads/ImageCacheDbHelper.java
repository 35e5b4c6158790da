/*
 * Opens the SQLite database named by DiskImageCache.columns at schema version 1 and, when it is
 * first created, runs one statement that splices the table name and the key, path and time column
 * names between decoded text fragments.
 */
package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ImageCacheDbHelper extends SQLiteOpenHelper {
   @Override
   public void onCreate(SQLiteDatabase db) {
      db.execSQL(StringCodec.decode("") + DiskImageCache.columns.getTableName()
              + StringCodec.decode("") + DiskImageCache.columns.getKeyColumn()
              + StringCodec.decode("") + DiskImageCache.columns.getPathColumn()
              + StringCodec.decode("") + DiskImageCache.columns.getTimeColumn()
              + StringCodec.decode(""));
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
   }

   public ImageCacheDbHelper(Context context) {
      // Passing null selects the default cursor factory.
      super(context, DiskImageCache.columns.getDbName(), null, 1);
   }
}
