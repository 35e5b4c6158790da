/*
 * Plain mutable data holder grouping an ad's size, title, ad system and several nested holder
 * objects, with no behaviour of its own.
 */
package app.ads;

public class AdData2 {
    public int width;
    public int height;
    public HtmlPayload creatives;
    public NamePair media;
    public KeyHolder verification;
    public RightsHolder errors;
    public LinkHolder tracking;
    public AdSystem adSystem;
    public String adTitle;
}
