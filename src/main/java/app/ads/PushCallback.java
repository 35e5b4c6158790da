/*
 * Callback contract whose one method takes an Event, a nested interface with no members.
 */
package app.ads;

public interface PushCallback {
   void register(PushCallback.Event event);

   public interface Event {
   }
}
