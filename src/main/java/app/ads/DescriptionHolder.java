package app.ads;

/** A feed group's description text (XmlFeedParser). */
public class DescriptionHolder {
    public String text;
}
