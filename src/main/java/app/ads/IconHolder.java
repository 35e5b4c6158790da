/*
 * Holds a single icon URL in a public mutable field.
 */
package app.ads;

public class IconHolder {
    public String iconUrl;
}
