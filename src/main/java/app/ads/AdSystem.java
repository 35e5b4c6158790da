/*
 * Mutable holder for a single string value, with no behaviour.
 */
package app.ads;

public class AdSystem {
    public String value;
}
