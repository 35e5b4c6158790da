// Stand-in for Google Play services' GoogleApi, under the name the app's Fit history client copy gives it: a client of one service API whose calls go through the connection it holds.
package app.ads;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

public class ApiClientBase<O extends ApiDefinition.Options> {
    private final GoogleApiClient client;

    protected ApiClientBase(Context context, ApiDefinition<O> api, O options, Settings settings) {
        this.client = new GoogleApiClient(context.getApplicationContext(), api);
    }

    public GoogleApiClient asGoogleApiClient() {
        return client;
    }

    /** How the client is set up; only the default is used. */
    public static final class Settings {
        public static final Settings DEFAULT = new Settings();

        private Settings() {
        }
    }
}
