/*
 * Holds one set of request details (date, request type, keywords, test-mode flag and location) in
 * final fields set once by the constructor, with no getters on the class.
 */
package app.ads;

import android.location.Location;

import java.util.Date;
import java.util.Set;

@Deprecated
public class AdRequestInfo {

    private final Date date;

    private final AdRequestCompat.RequestType type;

    private final Set<String> keywords;

    private final boolean testMode;

    private final Location location;

    public AdRequestInfo(Date date, AdRequestCompat.RequestType type, Set<String> keywords, boolean testMode, Location location) {
        this.date = date;
        this.type = type;
        // The keyword set is stored by reference, so later changes the caller makes to that set
        // show through here.
        this.keywords = keywords;
        this.testMode = testMode;
        this.location = location;
    }
}
