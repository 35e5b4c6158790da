/*
 * Wraps a Google Mobile Ads AdSize and forwards width, height, equality, hashing and the string
 * form to it. Two wrappers are therefore equal exactly when their wrapped AdSize values are equal.
 * The static constants are built through a private constructor that makes a new AdSize from a
 * width and a height.
 */
package app.ads;

import com.google.android.gms.ads.AdSize;

@Deprecated
public final class AdSizeCompat {

    private final AdSize adSize;

    public AdSizeCompat(AdSize size) {
        this.adSize = size;
    }

    /**
     * Only width and height reach the new AdSize; the constants below are built this way.
     */
    private AdSizeCompat(int width, int height, String name) {
        this(new AdSize(width, height));
    }

    @Override
    public final boolean equals(Object o) {
        // A null argument fails the instanceof test and gives false. This is needed before the
        // cast on the next line.
        if (!(o instanceof AdSizeCompat)) return false;
        AdSizeCompat userAdSize = (AdSizeCompat) o;
        return this.adSize.equals(userAdSize.adSize);
    }

    @Override
    public final int hashCode() {
        return this.adSize.hashCode();
    }

    public final int getWidth() {
        return this.adSize.getWidth();
    }

    public final int getHeight() {
        return this.adSize.getHeight();
    }

    @Override
    public final String toString() {
        return this.adSize.toString();
    }

    public static final AdSizeCompat FLUID = new AdSizeCompat(-1, -2, "mb");

    /**
     * Each constant wraps an AdSize of the given pair. For example, BANNER has getWidth 320 and
     * getHeight 50.
     */
    public static final AdSizeCompat BANNER = new AdSizeCompat(320, 50, "mb");

    public static final AdSizeCompat MEDIUM_RECTANGLE = new AdSizeCompat(300, 250, "as");

    public static final AdSizeCompat FULL_BANNER = new AdSizeCompat(468, 60, "as");

    public static final AdSizeCompat LEADERBOARD = new AdSizeCompat(728, 90, "as");

    public static final AdSizeCompat WIDE_SKYSCRAPER = new AdSizeCompat(160, 600, "as");
}
