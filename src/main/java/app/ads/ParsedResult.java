package app.ads;

/** An image part of an in-house ad (icon, thumbnail): its address and size, as ResponseParser reads it. */
public class ParsedResult {
    public String url;
    public int width;
    public int height;
}
