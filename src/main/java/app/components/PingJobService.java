package app.components;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.ads.ConfigRegistry2;
import app.ads.Logger;
import app.ads.MissingValueException;
import app.ads.StringDecryptor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@TargetApi(21)
public final class PingJobService extends JobService {

   @Override
   public boolean onStartJob(JobParameters params) {
      Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
      Logger.info(logTag, StringDecryptor.decryptString(""));

      Message msg = Message.obtain(workHandler, jobId, params);
      workHandler.sendMessage(msg);

      return true;
   }

   @Override
   public boolean onStopJob(JobParameters params) {
      Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
      Logger.info(logTag, StringDecryptor.decryptString(""));

      workHandler.removeMessages(jobId);
      return false;
   }

   private final Handler workHandler = new Handler(new Handler.Callback() {

      @Override
      public final boolean handleMessage(Message msg) {
         ConfigRegistry2 configRegistry = ConfigRegistry2.Companion.getInstance();

         // Get application context and preconditions check
         Context appCtx = PingJobService.this.getApplicationContext();
         Intrinsics.checkNotNullExpressionValue(appCtx, StringDecryptor.decryptString(""));

         // Initialize the registry with the application context
         configRegistry.init(appCtx);

         // Cast msg.obj to JobParameters and finish job
         Object obj = msg.obj;
         if (obj != null) {
            PingJobService.this.jobFinished((JobParameters) obj, false);
            return true;
         } else {
            throw new MissingValueException(StringDecryptor.decryptString(""));
         }
      }
   });

   public static final Companion Companion = new Companion(null);

   private static int jobId = 1;

   private static String logTag = StringDecryptor.decryptString("");

   public static final class Companion {
      private Companion() {}

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
