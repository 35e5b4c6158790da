package app.ads;

public class NamePair {
    public String name;
    public String value;
}
