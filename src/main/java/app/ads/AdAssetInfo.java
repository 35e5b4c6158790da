package app.ads;

public class AdAssetInfo {
    public String value;
    public String format;
    public String label;
}
