package app.ads;

/**
 * Settings of the guide's page flow that NavViewModel keeps for its pages.
 */
public final class NavConfig {
}
