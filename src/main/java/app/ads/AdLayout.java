package app.ads;

public class AdLayout {
    public AdImage image;
    public HeaderText header;
    public KeyHolder button;
    public AdBody body;
    public EntryHolder footer;
}
