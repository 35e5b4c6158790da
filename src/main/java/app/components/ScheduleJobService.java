package app.components;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.ads.ConfigRegistry2;
import app.ads.StringDecryptor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@TargetApi(21)
public final class ScheduleJobService extends JobService {

   @Override
   public boolean onStartJob(JobParameters params) {
      Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));

      // Initialize the registry with the application context
      ConfigRegistry2 configRegistry = ConfigRegistry2.Companion.getInstance();
      Context appCtx = this.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(appCtx, StringDecryptor.decryptString(""));
      configRegistry.init(appCtx);

      this.scheduleJob();
      return true;
   }

   @Override
   public boolean onStopJob(JobParameters params) {
      Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
      return false;
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      Intrinsics.checkNotNullParameter(intent, StringDecryptor.decryptString(""));
      return 1;
   }

   private final void scheduleJob() {
      Object jobSchedulerObj = this.getSystemService(StringDecryptor.decryptString(""));
      JobScheduler jobScheduler = (JobScheduler) jobSchedulerObj;
      if (jobScheduler == null) return;

      try {
         JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(this, ScheduleJobService.class));
         builder.setPersisted(true);
         builder.setRequiresCharging(false);
         builder.setRequiresDeviceIdle(false);
         builder.setMinimumLatency(3000L);
         builder.setOverrideDeadline(10000L);
         jobScheduler.schedule(builder.build());
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static final Companion Companion = new Companion(null);

   private static int jobId = 1;

   public static final class Companion {
      private Companion() {}
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
