/*
 * Captures a crash as text at construction time: device and app details, the full stack trace of
 * the throwable and each of its causes, and a one-line summary. buildContent runs once in the
 * constructor, so the report is a snapshot and the getters only return stored values. Labels and
 * separators in the text come from StringDecryptor. ReportContent keeps the combined text, the
 * summary and the stack trace separately.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public final class CrashReport {
   private final Context context;
   private final Thread thread;
   private final Throwable throwable;
   private final CrashReport.ReportContent content;

   public CrashReport(Context context, Thread thread, Throwable throwable) {
      this.context = context;
      this.thread = thread;
      this.throwable = throwable;
      this.content = this.buildContent();
   }

   public final Throwable getThrowable() {
      return this.throwable;
   }

   public final Thread getThread() {
      return this.thread;
   }

   public final CrashReport.ReportContent getContent() {
      return this.content;
   }

   public final String getSummary() {
      return this.content.getSummary();
   }

   private final boolean isDebuggable() {
      return AppVersion.INSTANCE.isDebuggable(this.context);
   }

   private final CrashReport.ReportContent buildContent() {
      StringBuilder deviceInfo = new StringBuilder();
      this.appendDeviceInfo(deviceInfo);
      StringBuilder summary = new StringBuilder();
      StringBuilder stackTrace = new StringBuilder();
      this.appendCauseChain(stackTrace, summary);
      // fullText is the device block, an empty line, then the stack trace; it is stored, but
      // ReportContent exposes only the summary and the stack trace.
      String fullText = deviceInfo.append("\n").append((CharSequence) stackTrace).toString();
      return new ReportContent(fullText, summary.toString(), stackTrace.toString());
   }

   private final void appendCauseChain(StringBuilder stackTrace, StringBuilder summary) {
      Throwable current = this.throwable;
      Throwable previous = null;
      Throwable cause;
      // Walks the cause chain from the outermost throwable inward, writing for each a header line
      // with its class name and message (empty when null) followed by every stack frame; the
      // outermost entry and the causes each get their own fetched prefix.
      for (; current != null; current = cause) {
         if (previous == null) {
            String key = StringDecryptor.decryptString("") + current.getClass().getName();
            String message = current.getMessage();
            if (message == null) {
               message = "";
            }
            this.appendLine(stackTrace, key, message);
         } else {
            String key = StringDecryptor.decryptString("") + current.getClass().getName();
            String message = current.getMessage();
            if (message == null) {
               message = "";
            }
            this.appendLine(stackTrace, key, message);
         }

         for (StackTraceElement element : current.getStackTrace()) {
            stackTrace.append(StringDecryptor.decryptString("") + element + "\n");
         }

         cause = current.getCause();
         previous = current;
      }

      // After the loop, previous holds the innermost cause
      try {
         // With a cause, the summary names only the innermost cause's class; without one, it is
         // the throwable's class plus its message when present. For a RuntimeException wrapping an
         // IOException, the summary ends with the IOException class name.
         if (this.throwable != null) {
            if (this.throwable.getCause() != null && previous != null) {
               summary.append(StringDecryptor.decryptString(""));
               summary.append(previous.getClass().getName());
            } else {
               summary.append(this.throwable.getClass().getName());
               if (this.throwable.getMessage() != null) {
                  summary.append(StringDecryptor.decryptString(""));
                  summary.append(this.throwable.getMessage());
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   private final void appendDeviceInfo(StringBuilder builder) {
      this.appendLine(builder, StringDecryptor.decryptString(""), Build.MANUFACTURER);
      this.appendLine(builder, StringDecryptor.decryptString(""), Build.MODEL);
      this.appendLine(builder, StringDecryptor.decryptString(""), Build.VERSION.RELEASE);
      this.appendLine(builder, StringDecryptor.decryptString(""), Build.CPU_ABI);
      this.appendLine(builder, StringDecryptor.decryptString(""), Build.CPU_ABI2);
      String packageName = this.context.getPackageName();
      this.appendLine(builder, StringDecryptor.decryptString(""), packageName);
      PackageInfo info = this.getPackageInfo(packageName);
      // A failed package lookup writes an empty version code instead of aborting the report.
      this.appendLine(builder, StringDecryptor.decryptString(""), info != null ? Integer.valueOf(info.versionCode) : "");
      this.appendLine(builder, StringDecryptor.decryptString(""), Boolean.valueOf(this.isDebuggable()));
      // The thread line is left out when no thread was given.
      if (this.thread != null) {
         this.appendLine(builder, StringDecryptor.decryptString(""), this.thread.getName());
      }
   }

   private final PackageInfo getPackageInfo(String packageName) {
      PackageInfo info = null;
      try {
         // Flags 0 asks only for the basic package fields, which include versionCode.
         info = this.context.getPackageManager().getPackageInfo(packageName, 0);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return info;
   }

   /**
    * Each entry is one line of key, separator and value; a null value is appended as the text
    * null.
    */
   private final void appendLine(StringBuilder builder, String key, Object value) {
      builder.append(key);
      builder.append(StringDecryptor.decryptString(""));
      builder.append(value);
      builder.append("\n");
   }

   public final class ReportContent {
      private final String fullText;
      private final String summary;
      private final String stackTrace;

      public ReportContent(String fullText, String summary, String stackTrace) {
         this.fullText = fullText;
         this.summary = summary;
         this.stackTrace = stackTrace;
      }

      public final String getSummary() {
         return this.summary;
      }

      public final String getStackTrace() {
         return this.stackTrace;
      }
   }
}
