/*
 * Declares a no-argument onResult notification that carries no payload.
 */
package app.ads;

public interface ResultListener {
   void onResult();
}
