/*
 * Linearly interpolates two colours channel by channel and always returns a fully opaque result,
 * ignoring both inputs' alpha.
 */
package app.ads;

import android.graphics.Color;

public final class ColorBlender {
    public static final ColorBlender INSTANCE = new ColorBlender();

    private ColorBlender() {
    }

    /**
     * Ratio 0 gives from and 1 gives to, and adding 0.5 rounds each channel to the nearest
     * integer. For example, red 0 to 255 at 0.5 gives 127.5 + 0.5, which becomes 128.
     */
    public final int blend(int from, int to, float ratio) {
        int redFrom = Color.red(from);
        int blueFrom = Color.blue(from);
        int greenFrom = Color.green(from);
        int redTo = Color.red(to);
        int blueTo = Color.blue(to);
        int greenTo = Color.green(to);

        return Color.argb(255,
                (int) (((double) redFrom) + (((double) ((redTo - redFrom) * ratio)) + 0.5d)),
                (int) (((double) greenFrom) + (((double) ((greenTo - greenFrom) * ratio)) + 0.5d)),
                (int) (((double) blueFrom) + (((double) ((blueTo - blueFrom) * ratio)) + 0.5d)));
    }
}
