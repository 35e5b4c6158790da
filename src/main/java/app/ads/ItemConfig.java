/*
 * Holds a list of tag strings, which AdItemParser attaches to ClientInfo as its endpoint.
 */
package app.ads;

import java.util.ArrayList;

public class ItemConfig {
    public ArrayList<String> tags;
}
