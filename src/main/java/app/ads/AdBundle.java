package app.ads;

import java.util.List;

public class AdBundle {
    public List<IconHolder> slots;
    public List<ContentBlock> contentBlocks;
    public TitleHolder nativeAd;
    public TextHolder2 bannerAd;
    public TextHolder imageAd;
    public RuleList videoAd;
    public AdList textAd;
}
