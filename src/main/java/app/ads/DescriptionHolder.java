package app.ads;

public class DescriptionHolder {
    public String text;
}
