package app.ads;

public interface Startable {
   void start();

   void stop();
}
