package app.ads;

public class TextHolder3 {
    public String text;
}
