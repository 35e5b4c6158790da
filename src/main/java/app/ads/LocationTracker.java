package app.ads;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * Keeps the device's last known location for the ad reports, when the app holds a location permission.
 */
public class LocationTracker {
    private final Context context;

    public LocationTracker(Context context) {
        this.context = context;
    }

    public void requestLocation() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            LocationCache store = new LocationCache(context);
            store.putString("latitude", String.valueOf(best.getLatitude()));
            store.putString("longitude", String.valueOf(best.getLongitude()));
        }
    }
}
