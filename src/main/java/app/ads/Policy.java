package app.ads;

/** The corner an ad's AdChoices mark sits in (top/bottom, left/right); AdAdapter defaults to TR. */
public enum Policy {
    TL,
    TR,
    BL,
    BR
}
