/*
 * Wraps a list of HeaderPair keys in one public field.
 */
package app.ads;

import java.util.List;

public class KeyHolder {
    public List<HeaderPair> keys;
}
