package app.ads;

public class HtmlPayload {
    public String html;
}
