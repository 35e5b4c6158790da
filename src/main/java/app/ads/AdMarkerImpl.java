/*
 * Empty implementation of AdMarker.
 */
package app.ads;

public final class AdMarkerImpl implements AdMarker {

}
