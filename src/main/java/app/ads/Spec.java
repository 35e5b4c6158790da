package app.ads;

/** One tracking address of an in-house ad: the event it fires on, its id and its url. */
public class Spec {
    public String event;
    public String id;
    public String url;

    public Spec(String event, String id, String url) {
        this.event = event;
        this.id = id;
        this.url = url;
    }
}
