/*
 * Logs a daily-report close with source "back" when KeyBackListener reports a back key;
 * DailyToReportDialog registers it as its key listener.
 */
package app.ads;

public final class DailyToReportBackKeyListener extends KeyBackListener {
   DailyToReportBackKeyListener() {
   }

   @Override
   public void onBackKey() {
      NotificationEventLogger.instance.reportDailyReportClose("back");
   }
}
