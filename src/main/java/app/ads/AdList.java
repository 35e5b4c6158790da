package app.ads;

import java.util.List;

public class AdList {
    public List<Ad2> ads;
}
