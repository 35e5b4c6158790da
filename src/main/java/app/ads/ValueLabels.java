package app.ads;

/** The keys ValueLabelProvider's display strings are filed under. */
public final class ValueLabels {
    private ValueLabels() {
    }

    public interface Key {
    }
}
