package app.ads;

public class TitleHolder {

    public String value;
}
