/*
 * A process-wide singleton that holds the application context, the config source and the observer.
 * It forwards tracked events to an EventPipeline built with a preferences-backed throttle, an
 * in-memory buffer and DefaultSender. EventFacade writes this state, and the pipeline reads the
 * observer back after each upload.
 */
package app.ads;

import android.content.Context;

import org.json.JSONObject;

public class EventCore {
   private static EventCore instance;
   private Context context;
   private EventListener2 observer;
   private NamedSource configSource;
   private EventListener3 sink = (new EventPipeline.Builder()).setThrottle(new PrefsKeyValueStore()).setStore(new InMemoryEventBuffer()).setSender(new DefaultSender()).build();

   public static EventCore getInstance() {
      if (instance == null) {
         synchronized(EventCore.class) {
            if (instance == null) {
               instance = new EventCore();
            }
         }
      }

      return instance;
   }

   public boolean isReady() {
      // Both init and setConfigSource must have received non-null values; track does not check
      // this.
      return this.context != null && this.configSource != null;
   }

   /**
    * Only the application context is kept, and a null argument leaves any earlier context in
    * place.
    */
   public void init(Context context) {
      if (context != null) {
         this.context = context.getApplicationContext();
      }

   }

   public Context getContext() {
      return this.context;
   }

   public void setConfigSource(NamedSource config) {
      this.configSource = config;
   }

   public NamedSource getConfigSource() {
      return this.configSource;
   }

   public void setObserver(EventListener2 observer) {
      this.observer = observer;
   }

   public EventListener2 getObserver() {
      return this.observer;
   }

   public void track(String action, JSONObject meta) {
      this.sink.onResult(action, meta);
   }
}
