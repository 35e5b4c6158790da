package app.ads;

/**
 * Told the billing setup's response code once the connection is set up.
 */
public interface SetupListener {
    void onSetupFinished(int responseCode);
}
