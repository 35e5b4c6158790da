/*
 * Read-only region description: a locale, a country code, and the array returned by getCountryMcc.
 */
package app.ads;

public interface RegionInfo {
	String getLocale();

	String getCountryCode();

	String[] getCountryMcc();
}
