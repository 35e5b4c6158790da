package app.ads;

/** Another name of the app-wide holder: see AppHolder. */
public final class AppContext3 extends AppHolder {
    private AppContext3() {
    }

    /** The app's version name, as EmailChooser asks for it. */
    public static String appVersion() {
        return getAppVersion();
    }
}
