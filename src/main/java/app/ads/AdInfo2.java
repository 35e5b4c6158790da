/*
 * Plain data holder grouping an AdBundle, a name string and a ContentGroup, with no behavior of
 * its own.
 */
package app.ads;

public class AdInfo2 {
    public AdBundle config;
    public String name;
    public ContentGroup extras;
}
