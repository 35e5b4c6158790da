/*
 * Callbacks through which the page-action bridge hands page requests to its host.
 */
package app.ads;

public interface JsActionListener {
    void onNavigate(String type);

    void onOpenGoogleFit();

    void onSetStature();

    void onStartStepChallenge();
}
