package app.ads;

import java.util.ArrayList;
import java.util.List;

/** The creative of an in-house ad, as AdResponseParser fills it. */
public class Product {
    public String name;
    public int count;
    public String id;
    public String url;
    public String description;
    public double price;
    public String category;
    public int level;
    public String type;
    public String title;
    public ArrayList<String> keywords;
    public ArrayList<String> tags;
    public ArrayList<String> images;
    public ParsedResult icon;
    public ParsedResult thumbnail;
    public Endpoint status;
    public StatusFlags priceInfo;
    public List<Spec> items;
    public String author;
    public String subtitle;
    public AdSlot meta;
    public float rating;
    public String buttonText;
    public ParsedResult video;
    public int countdown;
}
