/*
 * Receives a CrashReport for each crash that CrashHandler2 delivers.
 */
package app.ads;

public interface CrashListener {
   void onCrash(CrashReport report);
}
