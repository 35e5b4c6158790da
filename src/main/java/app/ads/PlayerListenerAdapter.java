/*
 * Gives every Player.Listener callback an empty body, so a subclass overrides only the events it
 * needs. The class is abstract, so it is used only through a subclass.
 */
package app.ads;

public abstract class PlayerListenerAdapter implements Player.Listener {
    @Override
    public void onThreeQuarters() {
    }
    @Override
    public void onHalf() {
    }
    @Override
    public void onQuarter() {
    }
    @Override
    public void onPaused() {
    }
    @Override
    public void onStarted() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(String info) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onInfo(String details) {
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}
