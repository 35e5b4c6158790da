package app.ads;

import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty1;

/** Kotlin's {@link kotlin.jvm.internal.Reflection} under the names the delegated-property tables call. */
public final class Reflection {
    private Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass); }
    public static KClass classOf(Class javaClass) { return getOrCreateKotlinClass(javaClass); }
    public static KClass kotlinClass(Class javaClass) { return getOrCreateKotlinClass(javaClass); }
    public static KClass classReference(Class javaClass) { return getOrCreateKotlinClass(javaClass); }

    public static KProperty1 property1(PropertyReference1 property) { return kotlin.jvm.internal.Reflection.property1(property); }
    public static KProperty1 property(PropertyReference1 property) { return property1(property); }
    public static KProperty1 propertyReference(PropertyReference1 property) { return property1(property); }

    public static KProperty0 property0(PropertyReference0 property) { return kotlin.jvm.internal.Reflection.property0(property); }
}
