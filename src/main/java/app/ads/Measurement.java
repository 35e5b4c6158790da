/*
 * A read-only view of a measured count, a float value and a timestamp.
 */
package app.ads;

public interface Measurement {
   int getCount();

   float getValue();

   long getTimestamp();
}
