/*
 * Keeps one integer under the key gold_show_count in the KeyValueStore4 named gold, obtained once
 * when the class initializes. getGoldShowCount returns 0 until a value has been written.
 */
package app.ads;

public final class GoldCounter {
    public static final GoldCounter INSTANCE = new GoldCounter();
    private static final KeyValueStore4 preferences;

    private GoldCounter() {
    }

    static {
        KeyValueStore4.Companion companion = KeyValueStore4.Companion;
        preferences = companion.of("gold");
    }

    public final void setGoldShowCount(int i) {
        preferences.putInt("gold_show_count", i);
    }

    public final int getGoldShowCount() {
        return preferences.getInt("gold_show_count", 0);
    }
}
