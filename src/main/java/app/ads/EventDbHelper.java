/*
 * A SQLiteOpenHelper for a version 1 database whose name and SQL come from StringCipher strings.
 * On any version change it runs one statement and then onCreate again, so the schema is rebuilt by
 * the create statement.
 */
package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EventDbHelper extends SQLiteOpenHelper {
   private static final String text = StringCipher.decryptString("");

   public EventDbHelper(Context context) {
      super(context, StringCipher.decryptString(""), null, 1);
   }

   @Override
   public void onCreate(SQLiteDatabase db) {
      db.execSQL(StringCipher.decryptString(""));
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      db.execSQL(StringCipher.decryptString(""));
      this.onCreate(db);
   }

   @Override
   public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // Downgrades take the upgrade path instead of the base class default, which throws.
      this.onUpgrade(db, oldVersion, newVersion);
   }
}
