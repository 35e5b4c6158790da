/*
 * Installs a process-wide uncaught exception handler that turns each crash into a CrashReport,
 * hands it to a CrashListener when enabled, and then passes the crash on to the default handler
 * that was installed before. Companion.initialize builds the handler from the application context,
 * sets the enabled flag, installs it, then assigns the listener and stores it as the static
 * instance. Each initialize call with a non-null context installs one more handler, which chains
 * to whichever was current before it.
 */
package app.ads;

import android.content.Context;

public final class CrashHandler2 {
   private static CrashHandler2 instance;
   private static String logTag;
   public static final CrashHandler2.Companion Companion;
   private boolean enabled;
   private Thread.UncaughtExceptionHandler defaultHandler;
   private Thread.UncaughtExceptionHandler crashHandler;
   private CrashListener listener;
   private final Context context;

   static {
      logTag = StringDecryptor.decryptString("");
      Companion = new CrashHandler2.Companion();
      logTag = StringDecryptor.decryptString("");
   }

   private CrashHandler2(Context context) {
      this.context = context;
   }

   public static final void activate(CrashHandler2 handler) {
      handler.install();
   }

   public static final Thread.UncaughtExceptionHandler getDefaultHandler(CrashHandler2 handler) {
      return handler.defaultHandler;
   }

   public static final void setListener(CrashHandler2 handler, CrashListener listener) {
      handler.assignListener(listener);
   }

   public static final void handleUncaught(CrashHandler2 handler, Thread thread, Throwable throwable) {
      handler.dispatchCrash(thread, throwable);
   }

   public static final void setEnabled(CrashHandler2 handler, boolean enabled) {
      handler.enabled = enabled;
   }

   public static final void setInstance(CrashHandler2 handler) {
      CrashHandler2.instance = handler;
   }

   private final void assignListener(CrashListener listener) {
      this.listener = listener;
   }

   private final void install() {
      // The previous default handler is captured before being replaced, so every crash still
      // reaches it after this handler has reported.
      this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
      this.crashHandler = new Thread.UncaughtExceptionHandler() {
         @Override
         public final void uncaughtException(Thread thread, Throwable throwable) {
            CrashHandler2.handleUncaught(CrashHandler2.this, thread, throwable);
            // Pass the crash on to the handler that was installed before
            Thread.UncaughtExceptionHandler previous = CrashHandler2.getDefaultHandler(CrashHandler2.this);
            if (previous != null) {
               previous.uncaughtException(thread, throwable);
            }
         }
      };
      Thread.setDefaultUncaughtExceptionHandler(this.crashHandler);
   }

   private final void dispatchCrash(Thread thread, Throwable throwable) {
      CrashReport report = new CrashReport(this.context, thread, throwable);
      CrashListener current = this.listener;
      // A CrashReport is built for every crash, but it is delivered only when enabled is true and
      // a listener is set.
      if (this.enabled && current != null) {
         current.onCrash(report);
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public final synchronized void initialize(Context context, CrashListener listener, boolean enabled) {
         AppServicesHolder.INSTANCE.log(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
         // A null context is only logged; no handler is installed.
         if (context == null) {
            AppServicesHolder.INSTANCE.log(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
         } else {
            Context applicationContext = context.getApplicationContext();
            CrashHandler2 handler = new CrashHandler2(applicationContext);
            CrashHandler2.setEnabled(handler, enabled);
            // Installation happens before the listener is assigned, so a crash in that gap is
            // passed on but not reported.
            CrashHandler2.activate(handler);
            CrashHandler2.setListener(handler, listener);
            CrashHandler2.setInstance(handler);
         }
      }
   }
}
