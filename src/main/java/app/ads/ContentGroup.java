package app.ads;

/** A feed entry's group (XmlFeedParser): the entry's parts plus a description. */
public class ContentGroup extends AdBundle {
    public DescriptionHolder description;
}
