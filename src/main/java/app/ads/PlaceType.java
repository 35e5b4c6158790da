package app.ads;

/**
 * Where a rich-media ad is placed: inside a screen, or as an interstitial over it.
 */
public enum PlaceType {
    INLINE, INTERSTITIAL
}
