package app.ads;

import com.google.firebase.FirebaseApp;

/**
 * The FirebaseApp as FirebaseAppFactory hands it out.
 */
public final class FirebaseAppHolder {
    private final FirebaseApp app;

    public FirebaseAppHolder(FirebaseApp app) {
        this.app = app;
    }

    public FirebaseApp getApp() {
        return this.app;
    }
}
