// Stand-in for Firebase's FirebaseInstanceId (firebase-iid): tokens are issued through Play services, which is absent, so none is held.
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final FirebaseApp app;

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseInstanceId(app);
        }
        return instance;
    }

    /** The token of this app instance, or null while none has been issued (issuing needs Play services). */
    public String getToken() {
        return null;
    }
}
