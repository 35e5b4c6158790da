package app.ads;

public class Rule {
    public AdLayout layout;
    public ItemList itemList;
}
