/*
 * Empty final class with no members, declaring nothing beyond its name.
 */
package app.ads;

public final class Placeholder {}
