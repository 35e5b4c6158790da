// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchException (firebase-config): a fetch that did not reach the config server.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchException extends Exception {
    public FirebaseRemoteConfigFetchException(String message) {
        super(message);
    }
}
