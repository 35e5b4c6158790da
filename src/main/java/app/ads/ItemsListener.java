/*
 * Declares a callback that receives a list of item data objects.
 */
package app.ads;

import java.util.List;

public interface ItemsListener {

    void onItems(List<ItemData> items);
}
