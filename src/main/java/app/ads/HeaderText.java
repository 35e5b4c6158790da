package app.ads;

public class HeaderText {
    public String value;
}
