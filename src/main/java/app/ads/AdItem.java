package app.ads;

/** The asset kinds an in-feed ad can be built from, as named by the platform config keys. */
public enum AdItem {
    DCRT,
    CTA,
    MV,
    IC,
    TT
}
