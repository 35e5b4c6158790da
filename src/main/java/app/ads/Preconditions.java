package app.ads;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null and equality checks ({@link Intrinsics}) under the names the Java files call them by.
 * Checks, NullChecks and Preconditions2 are the same checks under other names (subclasses).
 */
public class Preconditions {
    protected Preconditions() {
    }

    // parameter checks
    public static void checkNotNullParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkParameterIsNotNull(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkParameterNotNull(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkNotNullParam(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkArgumentNotNull(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void requireParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkNotEmpty(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    // expression value checks
    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkExpressionValueIsNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkValueNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkExpressionNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void requireExpression(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullExpression(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkExpression(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkResultNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    // plain checks
    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }
    public static <T> T checkNotNull(T value, String message) { Intrinsics.checkNotNull(value, message); return value; }
    public static void requireNonNull(Object value, String message) { Intrinsics.checkNotNull(value, message); }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T requireNonNullWithMessage(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    // equality
    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static boolean equal(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static boolean isEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    // throws
    public static void throwNpe() { Intrinsics.throwNpe(); }
    public static void fail() { Intrinsics.throwNpe(); }
    public static void throwNullPointer() { Intrinsics.throwNpe(); }
    public static void throwNotNull() { Intrinsics.throwNpe(); }
    public static void throwNullValue() { Intrinsics.throwNpe(); }
    public static void throwJavaNpe() { Intrinsics.throwJavaNpe(); }
    public static void throwUninitializedPropertyAccessException(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
    public static void throwUninitializedPropertyAccess(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }

    public static void throwNotInitialized() {
        throw new UninitializedPropertyAccessException();
    }
}
