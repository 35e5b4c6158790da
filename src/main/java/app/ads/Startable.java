package app.ads;

public interface Startable {
   void start();

   void stop();

   /** Told when the session ends (SessionTimer.finish); most callbacks have nothing to do then. */
   default void pause() {
   }
}
