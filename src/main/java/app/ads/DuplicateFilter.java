package app.ads;

import java.util.LinkedHashSet;

/** Lets one ad of each creative through per round of handing out ads (reset starts a new round). */
public final class DuplicateFilter {
    private final int capacity;
    private final LinkedHashSet<String> seen = new LinkedHashSet<>();

    public DuplicateFilter(int capacity) {
        this.capacity = Math.max(1, capacity);
    }

    public final synchronized boolean accept(AdBase2 ad) {
        String adId = ad.getAdId();
        if (adId == null) {
            return true;
        }
        AdSource type = ad.getAdType();
        String key = (type != null ? type.getTypeName() : "") + ":" + adId;
        if (seen.contains(key)) {
            return false;
        }
        seen.add(key);
        if (seen.size() > capacity) {
            seen.remove(seen.iterator().next());
        }
        return true;
    }

    public final synchronized void reset() {
        seen.clear();
    }
}
