/*
 * Holds a label as either a number, kind 0 from ofResource, or text alone, kind 1 from ofText with
 * the number set to 0. resolveText formats the number only for kind 0.
 */
package app.ads;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LabelSpec {
    /**
     * Shared factory; its marker-taking constructor only delegates to the private one.
     */
    public static final Factory INSTANCE = new Factory((DefaultConstructorMarker) null);
    private final String text;
    private final int resId;
    private final int kind;

    public LabelSpec(int kind, int resId, String text) {
        this.kind = kind;
        this.resId = resId;
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    public final int getResId() {
        return this.resId;
    }

    public final int getKind() {
        return this.kind;
    }

    // Formats the value for kind 0; any other kind has no resolved text
    public final String resolveText() {
        if (this.kind == 0) {
            // The stored number is formatted as an integer, e.g. 12 becomes whatever
            // TextFormats.formatInteger gives for 12.
            return TextFormats.formatInteger(this.resId);
        }
        return null;
    }

    // Factory for LabelSpec instances
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final LabelSpec ofResource(int resId, String text) {
            return new LabelSpec(0, resId, text);
        }

        public final LabelSpec ofText(String text) {
            return new LabelSpec(1, 0, text);
        }
    }
}
