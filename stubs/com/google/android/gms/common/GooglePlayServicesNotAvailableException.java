// Stand-in for Google Play services' GooglePlayServicesNotAvailableException (play-services-basement): thrown where Play services is needed and absent.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
