package app.ads;

/** Back-off of a slot's config fetch: after consecutive failed fetches (counted by the loader) the next try waits longer. */
final class AdFrequencyCap {
    private final AdSettingsStore store;

    AdFrequencyCap(AdSettingsStore store) {
        this.store = store;
    }

    final boolean canShowAd(int slotId) {
        int failures = store.getFlagAt(slotId);
        if (failures <= 0) {
            return true;
        }
        long waitMs = Math.min(60_000L << Math.min(failures, 6), 3_600_000L);
        return ClockSource.getCurrentTime() - store.getLongAt(slotId) >= waitMs;
    }
}
