/*
 * A callback interface with a single no-argument onEvent notification.
 */
package app.ads;

public interface EventListener {
   void onEvent();
}
