/*
 * Mutable holder whose items list starts empty rather than null.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

public class ItemList {
    public List<AdData2> items = new ArrayList();
}
