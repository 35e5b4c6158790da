package app.components;

import app.ads.ActivationManager;
import app.ads.Decryptor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Activation listener callback.
 */
public final class ActivationCallback implements ActivationManager.ActivationListener {

    ActivationCallback() {
    }

    @Override
    public void onTokenReceived(String token) {
        Intrinsics.checkNotNullParameter(token, Decryptor.decryptString(""));
        ActivationDialogs.showActivationDialog(ActivationScreen.dialogSignature);
    }
}
