package app.ads;

public class ContentBlock {
    public String text;
}
