package app.ads;

public class AdImage {
    public String text;
}
