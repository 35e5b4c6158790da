package app.ads;

/** When the switch config is due again: an hour after the last answer, and after failed tries a wait growing with their count. */
final class UpdateScheduler {
    private static final long UPDATE_INTERVAL_MS = 60L * 60L * 1000L;
    private static final long RETRY_INTERVAL_MS = 5L * 60L * 1000L;

    final boolean shouldUpdate() {
        AdSettingsStore settings = MediationManager.settingsStore;
        if (settings == null) {
            return false;
        }
        long now = ClockSource.getCurrentTime();
        if (now - settings.getTimeLong() < UPDATE_INTERVAL_MS) {
            return false;
        }
        int failures = settings.getSize();
        return failures <= 0 || now - settings.getRefLong() >= RETRY_INTERVAL_MS * Math.min(failures, 12);
    }
}
