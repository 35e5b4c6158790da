/*
 * A fluent EventBuilder front end: each setter writes into the EventCore singleton and returns
 * this, and send forwards to EventCore.track.
 */
package app.ads;

import android.content.Context;

import org.json.JSONObject;

public class EventFacade implements EventBuilder {
   public EventBuilder setContext(Context context) {
      EventCore.getInstance().init(context);
      return this;
   }

   @Override
   public EventBuilder withSource(NamedSource source) {
      EventCore.getInstance().setConfigSource(source);
      return this;
   }

   @Override
   public EventBuilder withListener(EventListener2 sink) {
      EventCore.getInstance().setObserver(sink);
      return this;
   }

   @Override
   public void send(String action, JSONObject meta) {
      // A null action or null meta is dropped silently before it reaches the pipeline.
      if (action != null && meta != null) {
         EventCore.getInstance().track(action, meta);
      }

   }
}
