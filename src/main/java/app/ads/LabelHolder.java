package app.ads;

public class LabelHolder {

    public String value;
}
