package app.ads;

/** One deep-link route: the path after the link's first slash and the screen it opens. */
public final class ItemData {
    private final String path;
    private final Class<?> targetActivity;

    public ItemData(String path, Class<?> targetActivity) {
        this.path = path;
        this.targetActivity = targetActivity;
    }

    public String getPath() {
        return path;
    }

    public Class<?> getTargetActivity() {
        return targetActivity;
    }
}
