package app.ads;

/** The placement types a config entry names (ConfigEntry.getType), as PromoManager routes them to the engine. */
public enum AdType {
    embedded,
    popup,
    strip,
    incentive
}
