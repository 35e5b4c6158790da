/*
 * Sends crash reports: register installs CrashHandler2 with a CrashReportListener, enabled only
 * when AppServicesHolder reports debug mode. Each delivered report is logged, turned into a map of
 * app, device, thread and exception fields, and passed with the static endpoint and key to the
 * report sink. The stack trace is capped at maxBodyBytes (51200) of encoded text, and an oversized
 * trace also triggers a separate event that records its byte length.
 */
package app.ads;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public final class CrashReporter2 {
   private static String endpoint;
   private static String apiKey;
   public static final CrashReporter2 instance;
   private static int maxBodyBytes;

   private CrashReporter2() {
   }

   public static final void forwardReport(CrashReporter2 reporter, CrashReport report) {
      reporter.buildAndSendReport(report);
   }

   public final void register() {
      CrashHandler2.Companion.initialize((Context) AppServicesHolder.INSTANCE.getContext(), new CrashReportListener(), AppServicesHolder.INSTANCE.isDebug());
   }

   private final void buildAndSendReport(CrashReport report) {
      Log.i(StringDecryptor.decryptString(""), StringDecryptor.decryptString("") + report.getContent().getSummary());
      Log.i(StringDecryptor.decryptString(""), StringDecryptor.decryptString("") + report.getContent().getStackTrace());
      Map<String, Object> map = new HashMap<>();
      map.put(StringDecryptor.decryptString(""), AppServicesHolder.INSTANCE.getContext().getPackageName());
      Context applicationContext = AppServicesHolder.INSTANCE.getContext().getApplicationContext();
      map.put(StringDecryptor.decryptString(""), AppVersion.INSTANCE.getVersionCode(applicationContext));
      map.put(StringDecryptor.decryptString(""), Build.MANUFACTURER);
      map.put(StringDecryptor.decryptString(""), Build.MODEL);
      map.put(StringDecryptor.decryptString(""), Build.VERSION.RELEASE);
      map.put(StringDecryptor.decryptString(""), Build.VERSION.SDK_INT);
      map.put(StringDecryptor.decryptString(""), Build.CPU_ABI);
      map.put(StringDecryptor.decryptString(""), Build.CPU_ABI2);
      map.put(StringDecryptor.decryptString(""), AppVersion.INSTANCE.isDebuggable((Context) AppServicesHolder.INSTANCE.getContext()));
      // The thread field is left out when the report has none, and the exception class field
      // likewise when there is no throwable.
      if (report.getThread() != null) {
         map.put(StringDecryptor.decryptString(""), report.getThread().getName());
      }

      map.put(StringDecryptor.decryptString(""), report.getSummary());
      Throwable throwable = report.getThrowable();
      if (throwable != null) {
         map.put(StringDecryptor.decryptString(""), throwable.getClass().getName());
      }

      // Only the stack trace is truncated; the summary and other fields are sent unchanged.
      map.put(StringDecryptor.decryptString(""), this.truncateToLimit(report.getContent().getStackTrace()));
      AppServicesHolder.INSTANCE.getReportSink().report(endpoint, apiKey, map);
   }

   private final String truncateToLimit(String text) {
      Charset charset = Charset.forName(StringDecryptor.decryptString(""));
      byte[] bytes = text.getBytes(charset);
      if (bytes.length > maxBodyBytes) {
         Map<String, Object> event = new HashMap<>();
         event.put(StringDecryptor.decryptString(""), bytes.length);
         AppServicesHolder.INSTANCE.getReportSink().reportEvent(StringDecryptor.decryptString(""), event);
         // Cut by characters in proportion to the byte overshoot
         int end = (int) (text.length() * 1.0F / bytes.length * maxBodyBytes);
         return text.substring(0, end);
      }

      return text;
   }

   static {
      maxBodyBytes = 51200;
      endpoint = StringDecryptor.decryptString("");
      apiKey = StringDecryptor.decryptString("");
      instance = new CrashReporter2();
      endpoint = StringDecryptor.decryptString("");
      apiKey = StringDecryptor.decryptString("");
      maxBodyBytes = 51200;
   }
}
