package app.ads;

import java.util.ArrayList;

/** One slot's answer from the in-house ad server, as AdResponseParser2 reads it. */
public class ConfigBundle {
    /** The raw answer. */
    public String url;
    public int version;
    public String checksum;
    public boolean enabled;
    public String name;
    /** The answer's shared settings, handed to every ad of it. */
    public ItemConfig meta;
    public ArrayList<ClientInfo> items;
}
