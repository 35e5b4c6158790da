/*
 * Holds one name and value pair as two public string fields.
 */
package app.ads;

public class HeaderPair {

    public String name;
    public String value;
}
