package app.ads;

import java.util.List;

/** One entry of the ad feed (XmlFeedParser): its ad parts, content blocks and slots. */
public class AdBundle {
    public TitleHolder nativeAd;
    public TextHolder2 bannerAd;
    public TextHolder imageAd;
    public List<ContentBlock> contentBlocks;
    public List<IconHolder> slots;
    public RuleList videoAd;
    public AdList textAd;
}
