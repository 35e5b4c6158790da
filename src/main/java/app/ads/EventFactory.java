/*
 * Builds Event objects from stored column values and turns them into maps. create picks the
 * subclass from kind: 0 makes a TextEvent, 1 makes a JsonEvent, and any other value returns null.
 * Both subclasses receive the json column through setJson and the type through setType. TextEvent
 * keeps the string as it is, while JsonEvent parses it lazily into a map on its first toMap call.
 * Each toMap adds the type under a StringCipher key.
 */
package app.ads;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventFactory {
   private static final String firstText = StringCipher.decryptString("");
   private static final String secondText = StringCipher.decryptString("");

   public static EventFactory.Event create(long timestamp, String name, String payload, int kind, String json, int type) {
      EventFactory.Event e = null;
      if (kind == 0) {
         EventFactory.Event event = new EventFactory.TextEvent(timestamp, name, payload);
         event.setJson(json);
         event.setType(type);
         e = event;
      } else if (kind == 1) {
         EventFactory.Event event = new EventFactory.JsonEvent(timestamp, name, payload);
         event.setJson(json);
         event.setType(type);
         e = event;
      }

      return e;
   }

   public static class JsonEvent extends EventFactory.Event {
      private Map<String, Object> parsed;
      private String json;

      JsonEvent(long timestamp, String name, String payload) {
         super(timestamp, name, payload);
      }

      Map<String, Object> parse() {
         // Parsing happens at most once, and the cached map is returned on later calls; a null
         // json leaves the result null.
         if (this.json != null && this.parsed == null) {
            try {
               HashMap<String, Object> map = new HashMap<String, Object>();
               JSONObject jsonObject = new JSONObject(this.json);
               Iterator<String> keys = jsonObject.keys();

               while(keys.hasNext()) {
                  String key = (String)keys.next();
                  map.put(key, jsonObject.get(key));
               }

               // The map is assigned only after every key is copied, so a JSONException partway
               // through leaves parsed null and the next call tries again.
               this.parsed = map;
            } catch (JSONException e) {
               ;
            }
         }

         return this.parsed;
      }

      @Override
      Map<String, Object> toMap() {
         Map<String, Object> result = this.parse();
         // Absent or unparsable JSON still yields a map, one holding only the type. When parsing
         // succeeded, the type is written into the cached map itself, so it stays in parsed for
         // later calls.
         if (result == null) {
            result = new HashMap<String, Object>();
         }

         result.put(StringCipher.decryptString(""), this.getType());
         return result;
      }

      @Override
      void setJson(String json) {
         this.json = json;
      }
   }

   public static class TextEvent extends EventFactory.Event {
      private String text;

      TextEvent(long timestamp, String name, String payload) {
         super(timestamp, name, payload);
      }

      @Override
      Map<String, Object> toMap() {
         // Always exactly two entries: the raw text, which may be null, and the type.
         HashMap<String, Object> map = new HashMap<String, Object>();
         map.put(StringCipher.decryptString(""), this.text);
         map.put(StringCipher.decryptString(""), this.getType());
         return map;
      }

      @Override
      void setJson(String json) {
         this.text = json;
      }
   }

   abstract static class Event {
      private long timestamp;
      private String name;
      private String payload;
      private int type;

      Event(long timestamp, String name, String payload) {
         this.timestamp = timestamp;
         this.name = name;
         this.payload = payload;
      }

      abstract void setJson(String json);

      abstract Map<String, Object> toMap();

      /**
       * Type stays 0 until this is called.
       */
      void setType(int type) {
         this.type = type;
      }

      int getType() {
         return this.type;
      }

      String getPayload() {
         return this.payload;
      }
   }
}
