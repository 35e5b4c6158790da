/*
 * Contract for a stored setting: its key, and a default chosen by a boolean flag.
 */
package app.ads;

public interface PreferenceKey {
    String getKey();

    Object getDefaultValue(boolean isDebug);
}
