// Stand-in for Firebase's FirebaseApp (firebase-common): the default app exists only when the app's resources carry the google_app_id value.
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public class FirebaseApp {
    private static final Object LOCK = new Object();
    private static FirebaseApp defaultApp;

    private final Context context;
    private final String applicationId;

    private FirebaseApp(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    public static FirebaseApp initializeApp(Context context) {
        synchronized (LOCK) {
            if (defaultApp != null) {
                return defaultApp;
            }
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            int id = app.getResources().getIdentifier("google_app_id", "string", app.getPackageName());
            String applicationId = id == 0 ? null : app.getString(id);
            if (applicationId == null || applicationId.isEmpty()) {
                Log.w("FirebaseApp", "Default FirebaseApp failed to initialize because no default options were found.");
                return null;
            }
            defaultApp = new FirebaseApp(app, applicationId);
            return defaultApp;
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            if (defaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return defaultApp;
        }
    }

    public Context getApplicationContext() {
        return context;
    }
}
