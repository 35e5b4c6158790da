package app.ads;

/** A text block of a feed entry (XmlFeedParser). */
public class ContentBlock {
    public String text;
}
