package app.components;

import app.ads.ActivationManager;
import app.ads.Checks;
import app.ads.Decryptor;

/**
 * Activation listener callback.
 */
public final class ActivationCallback implements ActivationManager.ActivationListener {

    ActivationCallback() {
    }

    @Override
    public void onTokenReceived(String token) {
        Checks.checkNotNullParameter(token, Decryptor.decryptString(""));
        ActivationDialogs.showActivationDialog(ActivationScreen.dialogSignature);
    }
}
