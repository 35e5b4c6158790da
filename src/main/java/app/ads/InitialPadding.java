/*
 * Immutable value holding four padding sizes, of which only top is readable. equals and hashCode
 * compare all four fields, so two instances with the same sides match as map keys.
 */
package app.ads;

public final class InitialPadding {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public InitialPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final int getTop() {
        return top;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof InitialPadding) {
                InitialPadding other = (InitialPadding) o;
                if (left == other.left &&
                        top == other.top &&
                        right == other.right &&
                        bottom == other.bottom)
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with a multiplier of 31: (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 =
        // 31810.
        return ((((left * 31) + top) * 31) + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "InitialPadding(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}
