package app.ads;

/** Another name of the app-wide holder: see AppHolder. */
public final class AppContext extends AppHolder {
    private AppContext() {
    }
}
