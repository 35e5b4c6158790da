/*
 * Holds a single URL in a public mutable field.
 */
package app.ads;

public class LinkHolder {
    public String url;
}
