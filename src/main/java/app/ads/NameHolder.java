package app.ads;

public class NameHolder {

    public String value;
}
