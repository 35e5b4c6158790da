package app.ads;

public class TextHolder {
    public String text;
}
