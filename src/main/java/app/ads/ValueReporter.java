/*
 * Reports an event, or a float value with its currency code.
 */
package app.ads;

public interface ValueReporter {
    public void report();

    public void reportValue(float value, String currency);
}
