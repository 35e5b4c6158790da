package app.ads;

/** The push switches' store before the app has handed over its own (SdkConfig.getSecondary): keeps nothing. */
final class NoopPreferenceStore implements PreferenceStore2 {
    @Override
    public void putString(String key, String value) {
    }

    @Override
    public void putInt(String key, int value) {
    }

    @Override
    public String getString(String key, String defaultValue) {
        return defaultValue;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return defaultValue;
    }
}
