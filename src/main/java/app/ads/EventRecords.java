/*
 * Reads and deletes event rows through the content URI from AppDataProvider, filtered by a start
 * value and a package name passed as selection arguments. query2 feeds each row's six columns into
 * EventFactory.create, using 0 or null for any missing column. It returns the resulting list, or
 * null when the query gives no cursor or throws before the list exists.
 */
package app.ads;

import android.content.Context;
import android.database.Cursor;

import app.components.AppDataProvider;

import java.util.ArrayList;
import java.util.List;

public class EventRecords {
   public static List<EventFactory.Event> query2(Context context, long start, String packageName) {
      List<EventFactory.Event> result = null;

      // If an exception occurs after the list is created, the rows read so far are returned, since
      // result is already assigned.
      try {
         String selection = StringCipher.decryptString("");
         // The arguments fill the selection's placeholders in order, with start passed as its
         // decimal string.
         String[] selectionArgs = new String[]{String.valueOf(start), packageName};
         Cursor cursor = context.getContentResolver().query(AppDataProvider.getContentUri(context), (String[])null, selection, selectionArgs, (String)null);
         if (cursor != null) {
            result = new ArrayList<EventFactory.Event>();

            while(cursor.moveToNext()) {
               int timestampIndex = cursor.getColumnIndex(StringCipher.decryptString(""));
               int timestamp = timestampIndex >= 0 ? cursor.getInt(timestampIndex) : 0;
               int nameIndex = cursor.getColumnIndex(StringCipher.decryptString(""));
               String name = nameIndex >= 0 ? cursor.getString(nameIndex) : null;
               int payloadIndex = cursor.getColumnIndex(StringCipher.decryptString(""));
               String payload = payloadIndex >= 0 ? cursor.getString(payloadIndex) : null;
               int kindIndex = cursor.getColumnIndex(StringCipher.decryptString(""));
               int kind = kindIndex >= 0 ? cursor.getInt(kindIndex) : 0;
               int jsonIndex = cursor.getColumnIndex(StringCipher.decryptString(""));
               String json = jsonIndex >= 0 ? cursor.getString(jsonIndex) : null;
               int typeIndex = cursor.getColumnIndex(StringCipher.decryptString(""));
               int type = typeIndex >= 0 ? cursor.getInt(typeIndex) : 0;
               // Rows whose kind is neither 0 nor 1 add a null entry, so the list can contain
               // nulls.
               EventFactory.Event event = EventFactory.create((long)timestamp, name, payload, kind, json, type);
               result.add(event);
            }

            cursor.close();
         }
      } catch (Exception e) {
         ;
      }

      return result;
   }

   public static void delete2(Context context, long start, String packageName) {
      // Errors are swallowed, so callers cannot tell whether any rows were deleted.
      try {
         String selection = StringCipher.decryptString("");
         String[] selectionArgs = new String[]{String.valueOf(start), packageName};
         context.getContentResolver().delete(AppDataProvider.getContentUri(context), selection, selectionArgs);
      } catch (Exception e) {
         ;
      }

   }
}
