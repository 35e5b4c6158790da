package app.ads;

/** The ad engine as AdManager2 reaches it (AppHolder.getAdComponent().getAdManager()): told which placement should show. */
public final class AdComponent {
    static final AdComponent INSTANCE = new AdComponent();

    private AdComponent() {
    }

    public AdComponent getAdManager() {
        return this;
    }

    public void handleAdCode(int code) {
        AppHolder.log("AdComponent", "placement should show: " + code);
    }
}
