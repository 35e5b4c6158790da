package app.ads;

import org.aspectj.runtime.internal.Conversions;

/** Boxes primitive click arguments into a join point's state and unboxes them again (AspectJ's Conversions). */
public final class ArgUnboxer {

    private ArgUnboxer() {
    }

    public static Object box(int value) {
        return Conversions.intObject(value);
    }

    public static Object box(boolean value) {
        return Conversions.booleanObject(value);
    }

    public static int unboxInt(Object value) {
        return Conversions.intValue(value);
    }

    public static boolean unboxBoolean(Object value) {
        return Conversions.booleanValue(value);
    }

    /** Unboxes to whatever primitive the receiving parameter has. */
    @SuppressWarnings("unchecked")
    public static <T> T unbox(Object value) {
        return (T) value;
    }
}
