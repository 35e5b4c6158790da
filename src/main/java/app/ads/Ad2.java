package app.ads;

public class Ad2 {
    public String id;
    public AdAssetInfo assetInfo;
    public AssetHolder assetHolder;
    public TextHolder4 textHolder;
    public KeyHolder keyHolder;
}
