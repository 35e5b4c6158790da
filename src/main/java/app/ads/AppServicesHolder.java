package app.ads;

/** Another name of the holder's services part: see AppHolder.AppServicesHolder. */
public final class AppServicesHolder extends AppHolder.AppServicesHolder {
    private AppServicesHolder() {
    }
}
