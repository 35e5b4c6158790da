package app.ads;

public class RightsHolder {
    public String text;
}
