/*
 * Wraps a list of AdInfo2 items in one public field.
 */
package app.ads;

import java.util.List;

public class ItemHolder {

    public List<AdInfo2> items;
}
