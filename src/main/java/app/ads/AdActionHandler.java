package app.ads;

/** The size a banner slot asks its network for: a standard banner or a medium rectangle. */
public enum AdActionHandler {
    Banner,
    Rectangle
}
