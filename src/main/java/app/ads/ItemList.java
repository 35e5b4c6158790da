package app.ads;

import java.util.ArrayList;
import java.util.List;

public class ItemList {
    public List<AdEntry> items = new ArrayList();
}
