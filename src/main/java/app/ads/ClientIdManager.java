/*
 * Stores a client ID, saves it in the preference store and uploads it to the reporter. setClientId
 * registers a listener with ActivationManager before checking activation. If ActivationManager2
 * already reports the app as activated, the listener is removed and the upload happens at once.
 * Otherwise it happens when onTokenReceived fires. ClientIdUploadCallback handles the upload
 * result.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ClientIdManager {

    /**
     * The last non-empty ID passed to setClientId; uploadClientId reads this field rather than
     * taking a parameter.
     */
    private static String clientId;
    public static final ClientIdManager INSTANCE = new ClientIdManager();

    /**
     * Static, so one listener is shared by every registration. Its handler goes through INSTANCE
     * because the upload method is an instance method.
     */
    private static ActivationManager.ActivationListener clientIdCallback = new ActivationManager.ActivationListener() {
        @Override
        public void onTokenReceived( String token) {
            Intrinsics.checkNotNullParameter(token, StringDecoder.decryptString(""));
            INSTANCE.uploadClientId();
        }
    };

    private ClientIdManager() {
    }

    public final void setClientId(String clientId) {
        Intrinsics.checkNotNullParameter(clientId, StringDecoder.decryptString(""));
        // An empty ID is ignored, so nothing is stored, persisted or uploaded.
        if (!TextUtils.isEmpty(clientId)) {
            ClientIdManager.clientId = clientId;
            // The preference key is built by joining two texts from Events.
            AppHolder.INSTANCE.getPrefStore().putString(Events.INSTANCE.getText02() + Events.INSTANCE.getText03(), clientId);
            ActivationManager.Companion clientFactory = ActivationManager.Companion;
            Context applicationContext = AppHolder.INSTANCE.getContext().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecoder.decryptString(""));
            final ActivationManager activationClient = clientFactory.getInstance(applicationContext);
            // The listener is added before the activation check, so a token that arrives after the
            // check still triggers the upload.
            activationClient.addListener(clientIdCallback);
            if (ActivationManager2.INSTANCE.isActivated(AppHolder.INSTANCE.getContext())) {
                activationClient.removeListener(clientIdCallback);
                // Once the upload has been done directly, the listener reference is dropped so it
                // no longer keeps a callback around.
                clientIdCallback = (ActivationManager.ActivationListener)null;
                uploadClientId();
            }
        }
    }

    private final void uploadClientId() {
        Map requestMap = new HashMap();
        // A null client ID is sent as an empty string rather than as a missing entry.
        requestMap.put(StringDecoder.decryptString(""), clientId == null ? "" : clientId);
        AppHolder.INSTANCE.getReporter().report(StringDecoder.decryptString(""), requestMap, new ClientIdUploadCallback());
    }




}
