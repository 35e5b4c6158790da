package app.ads;

/** One in-house ad of a slot's answer: its rules (config), creative (connection) and bookkeeping, as AdItemParser fills them. */
public class ClientInfo {
    public String label;
    public double ratio;
    public int limit;
    public String host;
    public int priority;
    public int retryCount;
    public boolean active;
    public AdPosition policy;
    public boolean verified;
    public AdConfig4 config;
    public Product connection;
    public ItemConfig endpoint;
    public String token;
    public int attempts;
}
