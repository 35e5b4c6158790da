/*
 * Forwards each crash report to the shared CrashReporter2 instance for sending.
 */
package app.ads;

public final class CrashReportListener implements CrashListener {
   CrashReportListener() {
   }

   @Override
   public void onCrash(CrashReport report) {
      CrashReporter2.forwardReport(CrashReporter2.instance, report);
   }
}
