/*
 * Lists drink states from none through eight, each pairing a lowercase word with its number. Both
 * fields have public setters. Each constant is a single shared instance, so changing its names or
 * index is seen by every user of that constant for the rest of the process.
 */
package app.ads;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DrinkType {
    DRINK_TYPE_NONE("none", 0),
    DRINK_TYPE_ONE("one", 1),
    DRINK_TYPE_TWO("two", 2),
    DRINK_TYPE_THREE("three", 3),
    DRINK_TYPE_FOUR("four", 4),
    DRINK_TYPE_FIVE("five", 5),
    DRINK_TYPE_SIX("six", 6),
    DRINK_TYPE_SEVEN("seven", 7),
    DRINK_TYPE_EIGHT("eight", 8);

    public static final Companion Companion = new Companion(null);
    private int index;
    /**
     * Holds the word form given in the declaration, for example "three" for DRINK_TYPE_THREE.
     */
    private String names;

    private DrinkType(String names, int index) {
        this.names = names;
        this.index = index;
    }

    public final String getNames() {
        return this.names;
    }

    public final void setNames(String str) {
        // Rejects null, so names stays non-null after construction.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.names = str;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
