/*
 * Supplies a cache key taken from the running process name, and a timestamp taken from the wall
 * clock. getKey asks ActivityManager for the running processes and finds the entry whose pid
 * matches this process. It returns the part of that entry's name after the last occurrence of a
 * separator string. Each failure along the way yields null instead of an exception.
 */
package app.ads;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class AndroidSystemInfo implements CacheKeyProvider {
   private Context context;

   public AndroidSystemInfo(Context context) {
      this.context = context;
   }

   @Override
   public long getTimestamp() {
      return System.currentTimeMillis();
   }

   @Override
   public String getKey() {
      // getSystemService can return null, so a missing service gives a null key.
      ActivityManager mActivityManager = (ActivityManager)this.context.getSystemService(StringCipher.decryptString(""));
      if (mActivityManager == null) {
         return null;
      } else {
         List<RunningAppProcessInfo> processes = null;

         // Any exception from the query is ignored, which leaves processes null so the method
         // returns null.
         try {
            processes = mActivityManager.getRunningAppProcesses();
         } catch (Exception e) {
            ;
         }

         if (processes == null) {
            return null;
         } else {
            Iterator<RunningAppProcessInfo> iterator = processes.iterator();

            RunningAppProcessInfo process;
            // Stops at the first entry whose pid equals Process.myPid() and whose name is
            // non-empty; if no entry matches, the method returns null.
            do {
               if (!iterator.hasNext()) {
                  return null;
               }

               process = (RunningAppProcessInfo)iterator.next();
            } while(process.pid != Process.myPid() || TextUtils.isEmpty(process.processName));

            // When the separator is absent, lastIndexOf gives -1 and a fallback string is returned
            // instead of a substring.
            int sc = process.processName.lastIndexOf(StringCipher.decryptString(""));
            return sc >= 0 ? process.processName.substring(sc + 1) : StringCipher.decryptString("");
         }
      }
   }
}
