// Stand-in for Google Play services measurement's obfuscated zzm (the app metadata handed to the measurement service).
package com.google.android.gms.measurement.internal;

public final class zzm {
}
