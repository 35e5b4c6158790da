package app.ads;

public class AssetHolder {
    public String name;
    public String type;
    public String value;
}
