package app.ads;

/** The ad event tables (cap counting and the policy provider's database): one per event kind. */
public enum TableNames {
    Request, Fill, NoFill, Impression, Click, FastClick;

    public final String getTableName() {
        return name();
    }
}
