/*
 * Samples, buffers and uploads tracked events for each tag. onResult drops events at random
 * according to a per-tag ratio held in the KeyValueStore, then queues a SendTask on one shared
 * background thread. The task stamps each event with the time from idSource and stores it in the
 * EventStorage. If the tag's last upload is at least an hour old, it loads the tag's batch,
 * records the new upload time and hands the JSON to the Reporter. On success the batch is deleted,
 * new sampling ratios are stored and the EventCore observer is told the batch size; on failure,
 * only batches of 1 MiB or more are deleted.
 */
package app.ads;

import android.os.AsyncTask;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventPipeline implements EventListener3 {
   private KeyValueStore throttle;
   private EventStorage store;
   private Reporter sender;
   private Sizeable idSource;
   private static ExecutorService executor;
   private static final String EMPTY = "";

   /**
    * The executor is static and single-threaded, so SendTasks from every pipeline run one at a
    * time, in the order they were submitted.
    */
   private static ExecutorService getExecutor() {
      if (executor == null) {
         executor = Executors.newSingleThreadExecutor();
      }

      return executor;
   }

   private EventPipeline() {
   }

   @Override
   public void onResult(String tag, JSONObject params) {
      if (tag != null && params != null) {
         if (shouldSkip(tag)) {
            return;
         }

         sendAsync(tag, params);
      }

   }

   private void sendAsync(String tag, JSONObject params) {
      (new EventPipeline.SendTask(tag)).executeOnExecutor(getExecutor(), params);
   }

   /**
    * An event is skipped when a random float in [0,1) exceeds the stored ratio. For example, a
    * ratio of 0.25 keeps about a quarter of events, a ratio of 1 keeps all of them, and a ratio of
    * 0 keeps only draws of exactly 0.
    */
   private boolean shouldSkip(String tag) {
      return (new Random()).nextFloat() > throttle.getFloat(tag);
   }

   public static class Builder {
      KeyValueStore throttle;
      EventStorage store;
      Reporter sender;
      /**
       * Defaults to SystemTimeProvider; sendBatch reads its size() as the current time.
       */
      Sizeable idSource = new SystemTimeProvider();

      public EventPipeline.Builder setThrottle(KeyValueStore throttle) {
         this.throttle = throttle;
         return this;
      }

      public EventPipeline.Builder setStore(EventStorage store) {
         this.store = store;
         return this;
      }

      public EventPipeline.Builder setSender(Reporter sender) {
         this.sender = sender;
         return this;
      }

      /**
       * No null checks are made, so a throttle, store or sender that was never set is copied as
       * null.
       */
      public EventPipeline build() {
         EventPipeline pipeline = new EventPipeline();
         pipeline.throttle = this.throttle;
         pipeline.store = this.store;
         pipeline.sender = this.sender;
         pipeline.idSource = this.idSource;
         return pipeline;
      }
   }

   class SendTask extends AsyncTask<JSONObject, Object, Object> {
      private String tag;

      @Override
      protected Object doInBackground(JSONObject... jsonObjects) {
         return this.runSafely(jsonObjects);
      }

      public SendTask(String tag) {
         this.tag = tag;
      }

      /**
       * Every Throwable is caught so that a failure while storing or sending never escapes the
       * background thread; the task's result is null in every case.
       */
      protected Object runSafely(JSONObject... params) {
         try {
            return this.sendBatch(params);
         } catch (Throwable e) {
            return null;
         }
      }

      private Object sendBatch(JSONObject... params) {
         // One time value serves the whole batch: it stamps each event, is compared with the tag's
         // last upload time, and is saved as the new upload time.
         long currentTime = EventPipeline.this.idSource.size();

         for (JSONObject param : params) {
            try {
               // A JSONException here is ignored, and the event is still stored without the stamp.
               param.put(StringCipher.decryptString(""), currentTime);
            } catch (JSONException e) {
               ;
            }

            EventPipeline.this.store.store(this.tag, param);
         }

         // For example, if the last upload was at 1,000,000 ms, new events are only stored until
         // currentTime reaches 4,600,000 ms.
         long lastSentTime = EventPipeline.this.throttle.getLong(this.tag);
         // Upload at most once per hour per tag
         if (lastSentTime + (long)3600000 > currentTime) {
            return null;
         } else {
            JSONArray arr = EventPipeline.this.store.load(this.tag);
            if (arr == null) {
               return null;
            } else {
               String json;
               try {
                  // Serializing a large batch can run out of memory; the stored batch is then
                  // deleted so later tasks do not hit the same error.
                  json = arr.toString();
               } catch (OutOfMemoryError e) {
                  EventPipeline.this.store.delete(this.tag);
                  json = null;
               }

               if (json == null) {
                  return null;
               } else {
                  // The count and the character length are captured here for the observer
                  // callbacks and the 1 MiB check; jsonBytes counts chars, not encoded bytes.
                  final int arrSize = arr.length();
                  final int jsonBytes = json.length();
                  // The upload time is saved before report is called, so a failed upload also
                  // waits an hour before the next attempt.
                  EventPipeline.this.throttle.putLong(this.tag, currentTime);
                  EventPipeline.this.sender.report(this.tag, arr.toString(), new UploadCallback() {
                     @Override
                     public void onSuccess(SamplingConfig config) {
                        // Errors inside the callback are swallowed, so a failing store or observer
                        // cannot propagate into the uploader.
                        try {
                           EventPipeline.this.store.delete(SendTask.this.tag);
                           if (config != null && config.samplingRatios != null) {
                              // Each rule sets the ratio stored under its type key, which
                              // shouldSkip later reads by tag.
                              for (SamplingConfig.SamplingRule rule : config.samplingRatios) {
                                 EventPipeline.this.throttle.putFloat(rule.type, rule.ratio);
                              }
                           }

                           EventListener2 observer = EventCore.getInstance().getObserver();
                           if (observer != null) {
                              observer.onPress(SendTask.this.tag, arrSize, jsonBytes);
                           }
                        } catch (Throwable e) {
                           ;
                        }

                     }

                     @Override
                     public void onFailure(String url, int statusCode, int code) {
                        // Batches under 1 MiB are left in the store for a later upload of the same
                        // tag.
                        try {
                           // Drop oversized batches (1 MiB or more) so they are not retried
                           if (jsonBytes >= 1048576) {
                              EventPipeline.this.store.delete(SendTask.this.tag);
                              EventListener2 observer = EventCore.getInstance().getObserver();
                              if (observer != null) {
                                 observer.onRelease(SendTask.this.tag, arrSize, jsonBytes);
                              }
                           }
                        } catch (Throwable e) {
                           ;
                        }

                     }
                  });
                  return null;
               }
            }
         }
      }
   }
}
