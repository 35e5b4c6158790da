/*
 * Wraps a list of ErrorInfo2 entries in one public field.
 */
package app.ads;

import java.util.List;

public class EntryHolder {
    public List<ErrorInfo2> entries;
}
