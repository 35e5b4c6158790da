package app.ads;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

/** Kotlin's {@link kotlin.jvm.internal.Reflection} under the names the delegated-property tables call. */
public final class Reflection {
    private Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass); }

    public static KProperty1 property1(PropertyReference1 property) { return kotlin.jvm.internal.Reflection.property1(property); }
    public static KProperty1 property(PropertyReference1 property) { return property1(property); }
}
