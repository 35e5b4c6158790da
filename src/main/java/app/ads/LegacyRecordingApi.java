/*
 * Deprecated interface with an empty body and no methods.
 */
package app.ads;

@Deprecated
public interface LegacyRecordingApi {
}
