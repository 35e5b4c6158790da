/*
 * Mutable holder for one parsed ad slot: identity, material, landing URL, grouped and flat tracker
 * lists, and video fields such as media URL and duration.
 */
package app.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdSlot {
    public int priority;
    public String token;
    public String tag;
    public String name;
    public String format;
    public AdMaterial material;
    public String landingUrl;
    /**
     * Tracker URLs keyed by name; read them through getTrackerList to avoid null results.
     */
    public Map<String, ArrayList<String>> trackerGroups = new HashMap<>();
    public int maxWidth;
    public int adType;
    public String slotId;
    public List<Spec> trackers = new ArrayList<>();

    public String payload;
    public List<String> notes = new ArrayList<>();

    public String mediaUrl;
    public int duration;
    public ArrayList<String> impressionUrls = new ArrayList<>();
    public ArrayList<String> clickUrls = new ArrayList<>();
    public ArrayList<String> closeUrls = new ArrayList<>();
    public String placement;

    public String extra;


    /**
     * Returns the live list for a known key, so changes to it update trackerGroups. For an unknown
     * key it returns a new empty list, so adding to that result stores nothing.
     */
    public List<String> getTrackerList(String key) {
        List<String> trackers = trackerGroups.get(key);
        return trackers == null ? new ArrayList<String>() : trackers;
    }
}
