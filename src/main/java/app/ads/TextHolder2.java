package app.ads;

public class TextHolder2 {

    public String value;
}
